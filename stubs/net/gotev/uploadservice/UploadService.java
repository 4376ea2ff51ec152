package net.gotev.uploadservice;

/**
 * Stand-in for net.gotev.uploadservice.UploadService (android-upload-service, not served): only
 * the namespace setting the application assigns.
 */
public class UploadService {

    public static String NAMESPACE;
}
