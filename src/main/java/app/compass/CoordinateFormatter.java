/*
 * Turns a latitude and longitude into two degree-minute-second strings, with index 0 for latitude
 * and index 1 for longitude. Both use absolute values, so the sign, and with it the hemisphere, is
 * not shown.
 */
package app.compass;

import android.content.Context;
import android.location.Location;

import java.text.NumberFormat;
import java.text.ParseException;

public final class CoordinateFormatter {
    public Context context;

    public final String[] formatCoordinates(double latitude, double longitude) {
        StringBuilder coordinateText;
        StringBuilder sb;
        String[] geoRefinetext = new String[2];
        coordinateText = new StringBuilder();
        sb = new StringBuilder();

        // Location.FORMAT_SECONDS gives "degrees:minutes:seconds", the seconds
        // written with the device locale's decimal sign, so they are read back with that locale.
        String[] lat = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS).split(":");

        coordinateText.append(lat[0]);
        coordinateText.append("\u00b0");
        // Minutes from 1 to 9 get a leading zero, so 5 becomes "05"; 0 and 10 to 59 are written as
        // they come.
        coordinateText.append(
                (Integer.valueOf(lat[1]) > 0 && Integer.valueOf(lat[1]) < 10) ? "0" + lat[1] : lat[1]);
        coordinateText.append("'");
        try {
            // Seconds are rounded to a whole number, so 7.6 prints as 8. If parsing fails they are
            // left out, but the closing mark is still written.
            coordinateText.append(Math.round(NumberFormat.getInstance().parse(lat[2]).doubleValue()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        coordinateText.append("\"");
        geoRefinetext[0] = coordinateText.toString();

        coordinateText.append(":");

        String[] lon = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS).split(":");
        sb.append(lon[0]);
        sb.append("\u00b0");

        sb.append((Integer.valueOf(lon[1]) > 0 && Integer.valueOf(lon[1]) < 10) ? "0" + lon[1] : lon[1]);
        sb.append("'");
        try {
            sb.append(Math.round(NumberFormat.getInstance().parse(lon[2]).doubleValue()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sb.append("\"");
        geoRefinetext[1] = sb.toString();
        return geoRefinetext;
    }

    public CoordinateFormatter(Context context) {
        this.context = context;
    }
}
