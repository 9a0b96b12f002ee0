/*
 * Handles one step of the HTTP call chain, with its behaviour fixed by the mode given at
 * construction. Modes 0 and 1 rebuild the outgoing request with fixed User-Agent and Accept
 * headers and a bearer token read from shared preferences, then pass it on through chain.b.
 * RetrofitProvider uses mode 0 for the master client and mode 1 for the token client. Any other
 * mode carries out the exchange itself: it sends the request and its body, reads the response
 * headers, skips one informational response, attaches a streaming body and checks the result.
 * Every throwable, checked or not, leaves a() unchanged through sneakyThrow.
 */
package app.sync;

import android.content.SharedPreferences;

import e8.r_2;
import e8.y_2;

import app.receipt.ReceiptHelper;

import java.io.IOException;
import java.net.ProtocolException;


import okhttp3.internal.http2.ConnectionShutdownException;

import r7.a0_2;
import r7.b0_2;
import r7.f0;
import r7.g0_2;
import r7.h0_2;
import r7.j0_2;
import r7.l0_2;
import r7.s_2;

import v7.j_2;
import v7.m_2;

public final class ApiInterceptor implements s_2 {

    /**
     * Set once per instance. 0 and 1 select the header-adding branches, and every other value
     * selects the exchange branch.
     */
    public final int mode;

    public ApiInterceptor(int mode) {
        this.mode = mode;
    }

    /**
     * Every path either returns a response, built here or by the rest of the chain, or throws. No
     * branch returns null.
     */
    @Override
    public final h0_2 a(w7.e_2 chain) {
        try {
            switch (this.mode) {
                case 0: {
                    // Starts a builder from the chain's current request. Only the request finally
                    // built from this builder is passed on to chain.b.
                    a0_2 builder = chain.e.a();
                    builder.a("User-Agent", "Example-App");
                    builder.a("Accept", "Application/JSON");
                    builder.b();
                    // Preferences come from a static holder. When it is null the token counts as
                    // empty and no Authorization header is added.
                    SharedPreferences preferences = (SharedPreferences) ReceiptHelper.thirdInstance.primary;
                    String empty = "";
                    // Example: a stored value abc gives the header Authorization: Bearer abc. An
                    // empty or missing value leaves the header out entirely.
                    if (!(preferences == null ? "" : preferences.getString("token_masterDB", "")).isEmpty()) {
                        StringBuilder sb = new StringBuilder("Bearer ");
                        SharedPreferences current = (SharedPreferences) ReceiptHelper.thirdInstance.primary;
                        builder.a("Authorization",
                                sb.append(current != null ? current.getString("token_masterDB", "") : empty).toString());
                    }
                    return chain.b(builder.b());
                }
                // Identical to mode 0 except that the token is read from the token key instead of
                // token_masterDB.
                case 1: {
                    a0_2 builder = chain.e.a();
                    builder.a("User-Agent", "Example-App");
                    builder.a("Accept", "Application/JSON");
                    builder.b();
                    SharedPreferences preferences = (SharedPreferences) ReceiptHelper.thirdInstance.primary;
                    String empty = "";
                    if (!(preferences == null ? "" : preferences.getString("token", "")).isEmpty()) {
                        StringBuilder sb = new StringBuilder("Bearer ");
                        SharedPreferences current = (SharedPreferences) ReceiptHelper.thirdInstance.primary;
                        builder.a("Authorization",
                                sb.append(current != null ? current.getString("token", "") : empty).toString());
                    }
                    return chain.b(builder.b());
                }
                default: {
                    // writes the request and reads the server's response
                    v7.e_2 exchange = chain.d;
                    // The transmitter, codec and connection all come from the one exchange the
                    // chain carries, so every step below works on the same exchange.
                    j_2 transmitter = exchange.a;
                    w7.c_2 codec = exchange.c;
                    m_2 connection = exchange.f;
                    b0_2 request = chain.e;
                    f0 requestBody = request.d;
                    // Captured before anything is sent, so the builder below can be stamped with
                    // the send time as well as the receive time.
                    long sentRequestMillis = System.currentTimeMillis();
                    g0_2 responseBuilder;
                    IOException sendRequestException;
                    // The nested labels act as jumps. Leaving requestSent means the request went
                    // out with no failure. Leaving requestFailed means failure is set and
                    // responseBuilder holds any early response. Leaving failedWithoutResponse also
                    // clears responseBuilder before the failure checks.
                    requestSent: {
                        IOException failure;
                        requestFailed: {
                            failedWithoutResponse: {
                                try {
                                    // lets the IOException catch clauses compile
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    // A failure here happens before the body is considered.
                                    // exchange.d receives the exception before it is recorded as
                                    // the failure.
                                    codec.e(request);
                                } catch (IOException e) {
                                    try {
                                        exchange.d(e);
                                        throw e;
                                    } catch (IOException rethrown) {
                                        failure = rethrown;
                                        break failedWithoutResponse;
                                    }
                                }
                                requestBodyDone: {
                                    int i;
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        // A method that cannot carry a body, or a request without
                                        // one, skips body writing and leaves no early response.
                                        boolean permitsBody = okhttp3.internal.http.HttpMethod.permitsRequestBody(request.b);
                                        // i stays 1 and is only used as the value compared against
                                        // in the connection.g_2 test below.
                                        i = 1;
                                        if (!permitsBody || requestBody == null) {
                                            transmitter.f(exchange, true, false, null);
                                            responseBuilder = null;
                                            break requestBodyDone;
                                        }
                                    } catch (IOException e) {
                                        failure = e;
                                        break failedWithoutResponse;
                                    }
                                    try {
                                        // With Expect: 100-continue, exchange.c(true) is asked for
                                        // a response builder before the body is written. A
                                        // non-null result means a response came first, so the body
                                        // is not written.
                                        if ("100-continue".equalsIgnoreCase(request.c.k("Expect"))) {
                                            try {
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                codec.c();
                                            } catch (IOException e) {
                                                exchange.d(e);
                                                throw e;
                                            }
                                            responseBuilder = exchange.c(true);
                                        } else {
                                            responseBuilder = null;
                                        }
                                        try {
                                            if (responseBuilder == null) {
                                                // A duplex body gets a sink opened with true and is
                                                // not closed here. A non-duplex body's sink is
                                                // closed right after writeTo returns.
                                                if (requestBody.isDuplex()) {
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        codec.c();
                                                    } catch (IOException e) {
                                                        exchange.d(e);
                                                        throw e;
                                                    }
                                                    v7.c_2 sink = exchange.b(request, true);
                                                    requestBody.writeTo(new r_2(sink));
                                                } else {
                                                    v7.c_2 sink = exchange.b(request, false);
                                                    r_2 delegatingSink = new r_2(sink);
                                                    requestBody.writeTo(delegatingSink);
                                                    delegatingSink.close();
                                                }
                                            } else {
                                                transmitter.f(exchange, true, false, null);
                                                // Reached when a response arrived before the body
                                                // was sent. If connection.g_2 is null the ternary
                                                // yields 0 and codec.h().k() is called; otherwise it
                                                // yields i (1) and nothing more happens.
                                                if ((connection.g_2 == null ? 0 : i) == 0) {
                                                    codec.h().k();
                                                }
                                            }
                                        } catch (IOException e) {
                                            failure = e;
                                            break requestFailed;
                                        }
                                    } catch (IOException e) {
                                        // This catch covers the 100-continue step. It clears
                                        // responseBuilder so that the later read asks the exchange
                                        // for a fresh response.
                                        failure = e;
                                        responseBuilder = null;
                                        break requestFailed;
                                    }
                                }
                                try {
                                    // Only requests with no body, or with a non-duplex body, make
                                    // this call once writing is done.
                                    if (requestBody == null || !requestBody.isDuplex()) {
                                        try {
                                            if (false) {
                                                throw (IOException) null;
                                            }
                                            codec.b();
                                        } catch (IOException e) {
                                            exchange.d(e);
                                            throw e;
                                        }
                                    }
                                    sendRequestException = null;
                                    break requestSent;
                                } catch (IOException e) {
                                    failure = e;
                                    break requestFailed;
                                }
                            }
                            responseBuilder = null;
                        }
                        // A connection shutdown is always rethrown, as is any failure when
                        // exchange.e is false. Otherwise the send failure is kept and the code
                        // still tries to read a response.
                        if (failure instanceof ConnectionShutdownException) {
                            throw failure;
                        }
                        if (!exchange.e) {
                            throw failure;
                        }
                        sendRequestException = failure;
                    }
                    try {
                        // Still null unless an early 100-continue response was obtained, in which
                        // case that builder is reused instead of reading again.
                        if (responseBuilder == null) {
                            responseBuilder = exchange.c(false);
                        }
                        // Stamps the request, the connection's e value, the pre-send time and the
                        // current time onto the builder before building.
                        responseBuilder.a = request;
                        responseBuilder.e = connection.e;
                        responseBuilder.k = sentRequestMillis;
                        responseBuilder.l = System.currentTimeMillis();
                        h0_2 response = responseBuilder.a();
                        int code = response.i;
                        // Informational statuses are skipped once. For 100, or for 102 up to 199,
                        // a second response is read and replaces the first. 101 falls outside the
                        // test and is returned as is. Example: a 100 followed by a 200 yields the
                        // 200 response and code 200.
                        if (code == 100 || 102 <= code && code < 200) {
                            g0_2 continueBuilder = exchange.c(false);
                            continueBuilder.a = request;
                            continueBuilder.e = connection.e;
                            continueBuilder.k = sentRequestMillis;
                            continueBuilder.l = System.currentTimeMillis();
                            response = continueBuilder.a();
                            code = response.i;
                        }
                        g0_2 builder = response.l();
                        j0_2 body;
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // Content type and length come from the response. The codec's source
                            // is wrapped together with the exchange and that length, so the body
                            // handed back reads through this wrapper.
                            String contentType = h0_2.a("Content-Type", response);
                            long contentLength = codec.f(response);
                            y_2 source = codec.a(response);
                            v7.d_2 responseSource = new v7.d_2(exchange, source, contentLength);
                            body = new j0_2(contentType, contentLength, new e8.s_2(responseSource), 1);
                        } catch (IOException e) {
                            exchange.d(e);
                            throw e;
                        }
                        builder.g = body;
                        h0_2 finalResponse = builder.a();
                        // A Connection: close header on either the request or the response
                        // triggers codec.h().k() before returning.
                        if ("close".equalsIgnoreCase(finalResponse.f.c.k("Connection"))
                                || "close".equalsIgnoreCase(h0_2.a("Connection", finalResponse))) {
                            codec.h().k();
                        }
                        // 204 and 205 responses must carry no content. A body with a positive
                        // length throws; for example, 204 with length 12 gives "HTTP 204 had
                        // non-zero Content-Length: 12". A missing body counts as -1 and passes.
                        if (code == 204 || code == 205) {
                            l0_2 responseBody = finalResponse.l;
                            if ((responseBody != null ? responseBody.contentLength() : -1L) > 0L) {
                                l0_2 currentBody;
                                throw new ProtocolException(new StringBuilder("HTTP ").append(code)
                                        .append(" had non-zero Content-Length: ")
                                        .append((currentBody = finalResponse.l) != null ? Long.valueOf(currentBody.contentLength()) : null)
                                        .toString());
                            }
                        }
                        return finalResponse;
                    } catch (IOException e) {
                        // If sending had failed but reading was still attempted, a read failure is
                        // attached as suppressed to the send failure. The send failure is thrown,
                        // so the first cause stays on top.
                        if (sendRequestException != null) {
                            sendRequestException.addSuppressed(e);
                            throw sendRequestException;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, including checked ones such as
            // ProtocolException or the kept send failure.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because T is erased, the cast does nothing at runtime, and the compiler accepts throwing a
     * checked exception from code that does not declare it. The RuntimeException return type only
     * lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
