// Stand-in for Firebase Performance Monitoring's URL wrapper (com.google.firebase:firebase-perf): opens
// the stream as URL.openStream() does, without measuring it.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
