// Stands in for google-http-client-android's AndroidHttp. The real newCompatibleTransport() gives a
// transport to Google's servers on the network; here it gives the in-process replacement of Google
// Drive's server (DriveServer), which keeps each account's files in a folder on this machine. The
// system property "drive.server.dir" names the folder (default: <java.io.tmpdir>/drive-server).
package com.google.api.client.extensions.android.http;

import com.google.api.client.http.HttpTransport;

import java.io.File;

public class AndroidHttp {
    private static final String FOLDER_PROPERTY = "drive.server.dir";

    public static HttpTransport newCompatibleTransport() {
        String folder = System.getProperty(FOLDER_PROPERTY);
        return new DriveServer(folder != null ? new File(folder) : new File(System.getProperty("java.io.tmpdir"), "drive-server"));
    }
}
