/*
 * OkHttp interceptor that copies each outgoing request, adds device, app, token and language
 * headers, and passes the copy on down the chain.
 */
package app.header;

import android.os.Build;
import android.text.TextUtils;

import com.calvetec.lib.cache.AppDeviceUtil;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.UserHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.base3.AppCallbacks;

/**
 * 添加请求头信息
 */
public class HeaderInterceptor implements Interceptor {
    public String version;
    public String token;
    public String packageName;

    public HeaderInterceptor(String version, String packageName) {
        this.version = version;
        this.token = UserHelper.getToken();
        this.packageName = packageName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The device id, model and language are read on every request; version and packageName
        // keep the values given to the constructor.
        builder.addHeader("deviceId", AppDeviceUtil.INSTANCE.getAndroidId(AppCallbacks.context));
        builder.addHeader("version", version);
        builder.addHeader("system", "android");
        builder.addHeader("device", Build.MODEL);
        builder.addHeader("package_name", packageName);
        // The token is read from UserHelper again for each request, and the header is left out
        // when the token is null or empty.
        if(!TextUtils.isEmpty(UserHelper.getToken())) {
            builder.addHeader("token",UserHelper.getToken());
        }
        builder.addHeader("language", PreferencesHelper.getData("LANGUAGES"));
        return chain.proceed(builder.build());
    }
}
