package models;

/**
 * One post office's details from the PIN-code service, with the service paths of the office
 * (fullPath) and of its district (path).
 */
public class PostOffice {
    public String officeName;
    public String pincode;
    public String districtName;
    public String stateName;
    public String stateSlug;
    public String officeType;
    public String deliveryStatus;
    public String divisionName;
    public String regionName;
    public String circleName;
    public String taluk;
    public String telephone;
    public String relatedSuboffice;
    public String relatedHeadoffice;
    public String fullPath;
    public String path;
}
