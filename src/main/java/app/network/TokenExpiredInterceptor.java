/*
 * OkHttp interceptor that checks each response body for a token-expired flag and, when it is set,
 * triggers a logout before passing the response on unchanged.
 */
package app.network;

import com.calvetec.lib.network.BaseResponse;
import com.google.gson.Gson;

import app.helpers.LogoutHelper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import kotlin.jvm.internal.Intrinsics;

public final class TokenExpiredInterceptor implements Interceptor {
    public final String readBodyString(ResponseBody responseBody) throws IOException {
        if (responseBody == null) {
            return "";
        }
        BufferedSource source = responseBody.source();
        // Loads the entire body into memory; reading a clone of the buffer leaves the original
        // bytes unread for the downstream consumer.
        source.request(Long.MAX_VALUE);
        String readString = source.getBuffer().clone().readString(Charset.defaultCharset());
        Intrinsics.checkNotNullExpressionValue(readString, "readString(...)");
        return readString;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response proceed = chain.proceed(chain.request());
        // Any failure is swallowed and the response is returned either way, for example a non-JSON
        // body, or an empty body that Gson turns into null.
        try {
            if (new Gson().fromJson(readBodyString(proceed.body()), BaseResponse.class).isTokenExpert()) {
                LogoutHelper.instance.logout();
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            Intrinsics.checkNotNull(proceed);
            return proceed;
        }
        Intrinsics.checkNotNull(proceed);
        return proceed;
    }
}
