/*
 * Robolectric tests of the PIN-code screens against the service that AppTest exposes as service.
 * They cover browsing by state, district and post office, searching by PIN or text, paging, detail
 * links and failure cases. Lists are read through rows(), which renders every adapter row and
 * joins its texts. Lists are driven with tapRow, scrollToEnd and scrollBackToEnd. Some tests point
 * ApiClient.baseUrl at a slow proxy or a closed port, or swap the AsyncTask executor through
 * ShadowPausedAsyncTask, to control when and on which thread fetches run.
 */
package com.welmero.ifotech.All_village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.welmero.ifotech.All_village_map.model.Code_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.data.ApiClient;

public class PinCodeTest extends AppTest {
    /**
     * Each row view is built from the adapter rather than taken from the on-screen children, so
     * rows scrolled out of view are included. Each row becomes its texts joined by single spaces.
     */
    static List<String> rows(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    static void tapRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // performItemClick needs the child view at that position, found by offsetting from the
        // first visible position. The 2500 ms wait afterwards lets work scheduled by the click
        // run.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        idle(2500);
    }

    static void scrollToEnd(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        // Selecting the last row brings the list to its end, which is what loads the next page in
        // the paging tests; for example, North Goa grows from 10 to 15 rows.
        list.setSelection(list.getAdapter().getCount() - 1);
        idle(100);
    }

    /** The user scrolls the list back to its top, then down to its end again. */
    static void scrollBackToEnd(Activity activity, int listId) {
        ((ListView) activity.findViewById(listId)).smoothScrollToPosition(0);
        idle(1000);
        scrollToEnd(activity, listId);
    }

    static Intent offices(String key, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), PostPlaceActivity.class).putExtra("key", key).putExtra("name", name);
    }

    static Intent search(String term) {
        return new Intent(RuntimeEnvironment.getApplication(), SearchPinActivity.class).putExtra("search_term", term);
    }

    /** Runs the screen's queued fetch on a worker thread: its rows may reach the list only once the main looper runs. */
    static void fillsOnTheMainThread(Activity screen, int listId, List<Runnable> queued) throws InterruptedException {
        // remove(0) takes the oldest queued fetch, so screens must be checked in the order they
        // were launched. The count must still be 0 after the worker has joined, and become
        // positive only after idle(0).
        Thread worker = new Thread(queued.remove(0));
        worker.start();
        worker.join();
        ListAdapter list = ((ListView) screen.findViewById(listId)).getAdapter();
        assertEquals(screen.getLocalClassName(), 0, list.getCount());
        idle(0);
        assertTrue(screen.getLocalClassName(), list.getCount() > 0);
    }

    /**
     * The key doubles as the name extra. The type selects the lookup: "post" with an office path,
     * or "pin" with a PIN.
     */
    static PinDetailActivity detail(String key, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinDetailActivity.class)
                .putExtra("key", key).putExtra("name", key).putExtra("type", type);
        return launch(PinDetailActivity.class, intent);
    }

    /**
     * This is the single expected detail row for Gangtok Bazar, with every field label and value
     * joined by spaces as rows() renders them.
     */
    static final String GANGTOK_BAZAR = "Post Office Gangtok Bazar Details Post Office: Gangtok Bazar PIN Code: 737101"
            + " District: East Sikkim State: Sikkim Office Type: S.O Delivery: Non-Delivery Division: Sikkim Region: North Bengal"
            + " Circle: West Bengal Taluk: Gangtok Telephone: 03592-202245 Head Office: Gangtok H.O Sub Office: NA";

    /**
     * Path from the codes screen: searching PIN 737101 lists two offices, and tapping position 1
     * opens Gangtok Bazar's detail.
     */
    @Test
    public void pinTextToResultsToDetail() {
        Code_Activity codes = launch(Code_Activity.class);
        tap(codes, R.id.btn_pin);
        PinMainActivity pinMain = follow(codes, PinMainActivity.class);
        ((EditText) pinMain.findViewById(R.id.pin_search)).setText("737101");
        tap(pinMain, R.id.search_pin);
        SearchPinActivity search = follow(pinMain, SearchPinActivity.class);
        assertEquals("[Gangtok - 737101, Gangtok Bazar - 737101]", rows(search, R.id.listViewSearch).toString());
        tapRow(search, R.id.listViewSearch, 1);
        PinDetailActivity detail = follow(search, PinDetailActivity.class);
        assertEquals("[" + GANGTOK_BAZAR + "]", rows(detail, R.id.listView).toString());
    }

    @Test
    public void statesToDistrictsToPostOfficesToDetail() {
        PinMainActivity pinMain = launch(PinMainActivity.class);
        tap(pinMain, R.id.search_state);
        PinCodeActivity states = follow(pinMain, PinCodeActivity.class);
        assertEquals("[Sikkim (SK), Goa (GA), Delhi (DL)]", rows(states, R.id.listView).toString());
        tapRow(states, R.id.listView, 0);
        DistrictActivity districts = follow(states, DistrictActivity.class);
        assertEquals("[East Sikkim, West Sikkim, South Sikkim, North Sikkim]", rows(districts, R.id.listView).toString());
        tapRow(districts, R.id.listView, 0);
        PostPlaceActivity offices = follow(districts, PostPlaceActivity.class);
        assertEquals("Gangtok Bazar - 737101", rows(offices, R.id.listView).get(1));
        tapRow(offices, R.id.listView, 1);
        PinDetailActivity detail = follow(offices, PinDetailActivity.class);
        assertEquals("[" + GANGTOK_BAZAR + "]", rows(detail, R.id.listView).toString());
    }

    @Test
    public void detailLinksOpenTheDistrictThePinAndTheState() {
        PinDetailActivity detail = detail("sikkim/East_Sikkim/Gangtok_Bazar", "post");
        ListView list = detail.findViewById(R.id.listView);
        list.getChildAt(0).findViewById(R.id.textViewName).performClick();
        // Tapping the office name starts nothing, because the office is already being shown.
        assertNull("the office shown opens no copy of itself", nextStarted(detail));
        list.getChildAt(0).findViewById(R.id.textViewDistrict).performClick();
        Intent district = nextStarted(detail);
        assertEquals(PostPlaceActivity.class.getName(), district.getComponent().getClassName());
        assertEquals("sikkim/East_Sikkim", district.getStringExtra("key"));
        list.getChildAt(0).findViewById(R.id.textViewState).performClick();
        assertEquals("sikkim", nextStarted(detail).getStringExtra("key"));
        list.getChildAt(0).findViewById(R.id.textViewPincode).performClick();
        PinDetailActivity pin = follow(detail, PinDetailActivity.class);
        assertEquals(2, rows(pin, R.id.listView).size());
        assertEquals("pin", pin.lookupType);
        assertTrue(rows(pin, R.id.listView).get(0).contains(" State: Sikkim Office Type: "));
        ((ListView) pin.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.textViewState).performClick();
        assertEquals("sikkim", nextStarted(pin).getStringExtra("key"));
    }

    @Test
    public void postOfficesPageUntilTheLastPage() {
        PostPlaceActivity offices = launch(PostPlaceActivity.class, offices("goa/North_Goa", "North Goa"));
        assertEquals(10, rows(offices, R.id.listView).size());
        assertEquals("no", offices.endReached);
        scrollToEnd(offices, R.id.listView);
        assertEquals(15, rows(offices, R.id.listView).size());
        assertEquals("yes", offices.endReached);
        scrollToEnd(offices, R.id.listView);
        assertEquals(3, offices.page);
        // An office's path is the district key with the office name appended.
        assertEquals("goa/North_Goa/Panaji", offices.postOffices.get(0).path);
    }

    @Test
    public void searchPagesAndStartsOverOnANewTerm() throws InterruptedException {
        SearchPinActivity search = launch(SearchPinActivity.class, search("4035"));
        assertEquals(10, rows(search, R.id.listViewSearch).size());
        scrollToEnd(search, R.id.listViewSearch);
        List<String> all = rows(search, R.id.listViewSearch);
        assertEquals("yes", search.endReached);
        ((EditText) search.findViewById(R.id.pin_search)).setText("Delhi");
        Thread.sleep(1300);
        idle(100);
        assertEquals("Darya Ganj - 110002", rows(search, R.id.listViewSearch).get(0));
        assertEquals(10, rows(search, R.id.listViewSearch).size());
        scrollToEnd(search, R.id.listViewSearch);
        assertEquals(16, rows(search, R.id.listViewSearch).size());
        // all was captured before the term changed. More than 10 rows shows that the first term
        // had paged past its first page.
        assertTrue(all.size() > 10);
    }

    @Test
    public void aNewTermDropsThePageStillLoadingForTheOldOne() throws Exception {
        SearchPinActivity search = launch(SearchPinActivity.class, search("4035"));
        // A slow network: each answer waits until the gate opens.
        CountDownLatch open = new CountDownLatch(1);
        // Port 0 picks any free port. Each request path loses its leading slash before being
        // appended to service.baseUrl(), and the response is held until open counts down.
        HttpServer gate = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        gate.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = new URL(service.baseUrl() + exchange.getRequestURI().toString().substring(1)).openStream()) {
                open.await();
                body = in.readAllBytes();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // A cached pool lets several held requests wait at the same time instead of queueing
        // behind the first.
        gate.setExecutor(Executors.newCachedThreadPool());
        gate.start();
        ApiClient.baseUrl = "http://localhost:" + gate.getAddress().getPort() + "/";
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // From here on, every fetch runs in order on one thread. Shutting it down and calling
        // awaitTermination therefore waits until both the old page and the new search have
        // finished.
        ShadowPausedAsyncTask.overrideExecutor(worker);
        scrollToEnd(search, R.id.listViewSearch);
        ((EditText) search.findViewById(R.id.pin_search)).setText("Delhi");
        Thread.sleep(1300);
        idle(100);
        // The gate opens only after the new term has been sent, so the old term's page arrives
        // after the Delhi search has started.
        open.countDown();
        worker.shutdown();
        assertTrue(worker.awaitTermination(10, TimeUnit.SECONDS));
        // This idle delivers the results posted to the main thread before the rows are read.
        idle(100);
        gate.stop(0);
        assertEquals("Darya Ganj - 110002", rows(search, R.id.listViewSearch).get(0));
        assertEquals(10, rows(search, R.id.listViewSearch).size());
    }

    @Test
    public void listsFillOnlyOnTheMainThread() throws InterruptedException {
        List<Runnable> queued = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        fillsOnTheMainThread(launch(PinCodeActivity.class), R.id.listView, queued);
        Intent districts = new Intent(RuntimeEnvironment.getApplication(), DistrictActivity.class).putExtra("key", "sikkim").putExtra("name", "Sikkim");
        fillsOnTheMainThread(launch(DistrictActivity.class, districts), R.id.listView, queued);
        fillsOnTheMainThread(launch(PostPlaceActivity.class, offices("goa/North_Goa", "North Goa")), R.id.listView, queued);
        fillsOnTheMainThread(detail("737101", "pin"), R.id.listView, queued);
        fillsOnTheMainThread(launch(SearchPinActivity.class, search("4035")), R.id.listViewSearch, queued);
    }

    @Test
    public void pagingGoesOnAfterAFailedPage() throws IOException {
        PostPlaceActivity offices = launch(PostPlaceActivity.class, offices("goa/North_Goa", "North Goa"));
        SearchPinActivity search = launch(SearchPinActivity.class, search("4035"));
        // A brief failure: nothing answers at the service's address.
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiClient.baseUrl = "http://localhost:" + closed.getLocalPort() + "/";
        }
        scrollToEnd(offices, R.id.listView);
        scrollToEnd(search, R.id.listViewSearch);
        assertEquals(10, rows(offices, R.id.listView).size());
        assertEquals(10, rows(search, R.id.listViewSearch).size());
        idle(1000);
        ApiClient.baseUrl = service.baseUrl();
        // Scrolling to the top and back down asks for the next page again. The earlier failure
        // must not have stopped paging: offices reach 15 rows and search reaches 11.
        scrollBackToEnd(offices, R.id.listView);
        scrollBackToEnd(search, R.id.listViewSearch);
        assertEquals(15, rows(offices, R.id.listView).size());
        assertEquals(11, rows(search, R.id.listViewSearch).size());
    }

    @Test
    public void emptyPinWarnsAndUnknownPinFindsNothing() {
        PinMainActivity pinMain = launch(PinMainActivity.class);
        tap(pinMain, R.id.search_pin);
        assertNull(nextStarted(pinMain));
        assertEquals(pinMain.getString(R.string.warning_search), ShadowToast.getTextOfLatestToast());
        PinDetailActivity unknown = detail("999999", "pin");
        assertEquals(0, rows(unknown, R.id.listView).size());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineListsStayEmpty() {
        HomeTest.offline();
        PinCodeActivity states = launch(PinCodeActivity.class);
        assertEquals(0, rows(states, R.id.listView).size());
        assertEquals("Internet Connection Not Available", ShadowToast.getTextOfLatestToast());
    }
}
