/*
 * Bundles several unrelated callbacks into one class. Each constructor stores a target object and
 * a kind number, and the interface method that runs casts the target to the type that kind
 * expects. a runs SQL work, row grouping or an HTTP upload; d triggers work on an xy or zk1
 * target; l reacts to a finished task; c forwards a result to a q9 callback; and e builds a task
 * from a stored response. Callers must call the method that fits the constructor they used,
 * because each method's casts assume its own target type.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TaskRunner implements g91.a, h11.b, jm, j81, g1, fk {
    /**
     * Picks the branch inside a, d and l; c and e don't read it and always cast the target
     * directly.
     */
    public final int kind;
    public final Object target;

    public TaskRunner(hf backend) {
        this.kind = 0;
        this.target = backend;
    }

    public TaskRunner(xy xyTarget) {
        this.kind = 1;
        this.target = xyTarget;
    }

    public TaskRunner(zk1 scheduler) {
        this.kind = 2;
        this.target = scheduler;
    }

    public TaskRunner(z31 reportingCoordinator) {
        this.kind = 7;
        this.target = reportingCoordinator;
    }

    public TaskRunner(com.google.firebase.remoteconfig.internal.a.a_2 response) {
        this.kind = 9;
        this.target = response;
    }

    public TaskRunner(String sql) {
        this.kind = 5;
        this.target = sql;
    }

    public TaskRunner(Map map) {
        this.kind = 6;
        this.target = map;
    }

    public TaskRunner(CountDownLatch countDownLatch) {
        this.kind = 8;
        this.target = countDownLatch;
    }

    public TaskRunner(q9 q9Target) {
        this.kind = 10;
        this.target = q9Target;
    }

    /**
     * Kinds 5 and 6 have their own cases, and every other kind, including 0, falls through to the
     * HTTP upload, which casts the target to hf.
     */
    @Override
    public Object a(Object obj) {
        try {
            switch (this.kind) {
                case 5:
                    String sql = (String) this.target;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    // Runs the stored statement first, then deletes rows in events whose
                    // num_attempts is 16 or more, both on the database passed in.
                    database.compileStatement(sql).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                case 6:
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    // Groups rows by the long in column 0, so two rows with id 7 share the set
                    // under key 7; the id is boxed to Long for both get and put.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet();
                            map.put(id, set);
                        }
                        set.add(new h11.c(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                default:
                    hf.a request = (hf.a) obj;
                    hf backend = (hf) this.target;
                    Objects.requireNonNull(backend);
                    // Everything from here down is the upload path for kind 0 and for any kind
                    // without its own case.
                    fd0.c("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from backend.g.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed; a 301, 302 or 307 is handed back to the caller
                    // along with its Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // Declared because the body below is written through a GZIPOutputStream.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        // The key header is sent only when the request carries a key.
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                zp encoder = backend.a_4;
                                bb body = request.b;
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                                ((JsonObjectEncoder) encoder).a(body, bufferedWriter);
                            } catch (Throwable th3) {
                                // On failure the gzip stream is still closed, and any error from
                                // that close is attached as suppressed, so the first error is the
                                // one rethrown.
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th4) {
                                    th3.addSuppressed(th4);
                                }
                                throw th3;
                            }
                            // Closing the gzip stream finishes the compressed body before the
                            // connection's output stream is closed.
                            gZIPOutputStream.close();
                        } catch (Throwable th5) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th6) {
                                    th5.addSuppressed(th6);
                                }
                            }
                            throw th5;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        // Failing to reach the host is reported as a 500 result instead of being
                        // thrown.
                        fd0.f("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new hf.b(500, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        // Encoding and other write failures become 400; ConnectException and
                        // UnknownHostException are IOExceptions too, so the catch above must come
                        // first to keep its 500 result.
                        fd0.f("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new hf.b(400, null, 0L);
                    }
                    // Failures from here on are not mapped to 500 or 400; they leave through the
                    // outer catch.
                    int responseCode = httpURLConnection.getResponseCode();
                    fd0.h("CctTransportBackend", "Status Code: " + responseCode);
                    fd0.h("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    fd0.h("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = httpURLConnection.getHeaderField("Location");
                        return new hf.b(responseCode, new URL(location), 0L);
                    } else if (responseCode != 200) {
                        // Any other non-200 status returns with no URL and 0 as the last value.
                        return new hf.b(responseCode, null, 0L);
                    } else {
                        try (InputStream inputStream = httpURLConnection.getInputStream()) {
                            // The body is decompressed only when the response labels it gzip;
                            // otherwise the raw stream is read.
                            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            hf.b response;
                            try {
                                // The result's last value is field a of the c9 that di0.a produces
                                // from the body reader.
                                response = new hf.b(responseCode, null, ((c9) di0.a(new BufferedReader(new InputStreamReader(gZIPInputStream)))).a);
                            } catch (Throwable th) {
                                if (gZIPInputStream != null) {
                                    try {
                                        gZIPInputStream.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                }
                                throw th;
                            }
                            if (gZIPInputStream != null) {
                                gZIPInputStream.close();
                            }
                            return response;
                        }
                    }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged, so a can throw IOException
            // without declaring it.
            throw rethrow(thrown);
        }
    }

    @Override
    public void c(Object obj) {
        q9 q9Target = (q9) this.target;
        f1 result = (f1) obj;
        nq5.f(q9Target, "");
        k50 callback = q9Target.L;
        // When q9Target.L is null, the result is dropped.
        if (callback != null) {
            nq5.e(result, "");
            callback.i(result);
        }
    }

    @Override
    public Object d() {
        switch (this.kind) {
            case 1:
                return ((xy) this.target).b();
            default:
                zk1 scheduler = (zk1) this.target;
                // Each transport context from scheduler.b.k() is passed to scheduler.c.b with 1;
                // an empty collection does nothing, and d returns null either way.
                for (id1 transportContext : scheduler.b.k()) {
                    scheduler.c.b(transportContext, 1);
                }
                return null;
        }
    }

    @Override
    public z91 e(Object obj) {
        com.google.firebase.remoteconfig.internal.a.a_2 response = (com.google.firebase.remoteconfig.internal.a.a_2) this.target;
        ni container = (ni) obj;
        // The returned task is built from the stored response alone through ha1.e.
        return ha1.e(response);
    }

    @Override
    public Object l(z91 task) {
        switch (this.kind) {
            case 7:
                z31 reportingCoordinator = (z31) this.target;
                Objects.requireNonNull(reportingCoordinator);
                boolean enqueued = false;
                // On success, the session id is logged at debug level, and every file that fo.e
                // returns for persistence fields c, e and d under a filter keyed by that id is
                // deleted.
                if (task.o()) {
                    go report = (go) task.k();
                    String sessionId = report.b();
                    StringBuilder builder = cw0.a("Crashlytics report successfully enqueued to DataTransport: ");
                    builder.append(report.b());
                    String message = builder.toString();
                    // The message is logged only when debug logging is enabled for the
                    // FirebaseCrashlytics tag.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    fo persistence = reportingCoordinator.b;
                    ao filter = new ao(sessionId);
                    Iterator it = ((ArrayList) fo.a(fo.e(persistence.c, filter), fo.e(persistence.e, filter), fo.e(persistence.d, filter))).iterator();
                    while (it.hasNext()) {
                        ((File) it.next()).delete();
                    }
                    enqueued = true;
                } else {
                    // On failure nothing is deleted and false is returned, with the task's
                    // exception logged as a warning.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.j());
                }
                return enqueued;
            default:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                // Counts the latch down once when the task finishes, whether it succeeded or not.
                countDownLatch.countDown();
                return null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original throwable escapes unchanged
        // while the compiler treats it as unchecked; the return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
