// Stand-in for the Google sign-in service (a cloud sign-in service, not here): the credential
// provider that androidx.credentials (served) hands GoogleSignInHelper's request to. androidx finds it
// through the app manifest: a <service> whose meta-data androidx.credentials.CREDENTIAL_PROVIDER_KEY
// names this class. It signs in the one account set on this device and answers a
// GoogleIdTokenCredential whose ID token is a JWT naming the email, signed (HMAC-SHA256) with the
// sign-in service's key, which the API replacement checks (apiserver.ApiServer, SIGN_IN_KEY).
package signin;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.concurrent.Executor;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SignInServiceProvider implements CredentialProvider {

    /** The key ID tokens are signed with; the API replacement holds the same one. */
    static final String KEY = "sign-in-stand-in-key";
    /** ID tokens are good for an hour. */
    private static final long TOKEN_SECONDS = 3600;

    /** The Google account signed in on this device; the seed binds it to Quezon Battery House. */
    private static String accountEmail = "owner@quezonbattery.example";
    private static String accountName = "Quezon Battery House";

    /** androidx builds the provider with the app's context. */
    public SignInServiceProvider(Context context) {
    }

    /** Sets the account signed in on this device; a null email means none is, and sign-in finds no credential. */
    public static synchronized void setAccount(String email, String displayName) {
        accountEmail = email;
        accountName = displayName;
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor,
                                CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // Google's provider also answers GetGoogleIdOption; here only a GetSignInWithGoogleOption
        // is served (the last one if there are several), so a request that carries only the other
        // option gets NoCredentialException.
        GetSignInWithGoogleOption option = null;
        for (CredentialOption o : request.getCredentialOptions()) {
            if (o instanceof GetSignInWithGoogleOption) option = (GetSignInWithGoogleOption) o;
        }
        String email;
        String name;
        synchronized (SignInServiceProvider.class) {
            email = accountEmail;
            name = accountName;
        }
        if (option == null || email == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("No Google account on this device")));
            return;
        }
        // No account chooser is shown and the cancellation signal is ignored; the set account is
        // answered at once.
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                .setId(email)
                .setIdToken(idToken(email, name, option.getServerClientId()))
                .setDisplayName(name)
                .build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor,
                                   CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("The sign-in service stores no credentials")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Clearing does nothing here beyond reporting success.
        executor.execute(() -> callback.onResult(null));
    }

    /** header.payload.signature, each base64url: the email, the client it is for, issue and expiry times. */
    static String idToken(String email, String name, String clientId) {
        // Real Google ID tokens are RS256-signed by Google with issuer accounts.google.com and
        // checked against its public keys; this one is HS256 with the shared KEY, so only the API
        // replacement can verify it.
        long now = System.currentTimeMillis() / 1000;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject payload = new JsonObject();
        payload.addProperty("iss", "sign-in-stand-in");
        payload.addProperty("aud", clientId);
        payload.addProperty("email", email);
        payload.addProperty("name", name);
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + TOKEN_SECONDS);
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String body = enc.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return body + "." + enc.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
