/*
 * Checks the stub backend through real HTTP calls with OkHttp, reading the answers with Gson into
 * the app's own response classes. One test covers sending an SMS code and logging in with it; the
 * other covers the token header on the user info call. Each test gets its own backend, which the
 * After method stops.
 */
package backend;

import com.app.sportydy.function.home.bean.UserInfoData;
import com.app.sportydy.function.ticket.bean.responses.LoginInfoData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stub backend's SMS code check and token check, on which every login job rests. */
public class BackendTest {

    private static final String MOBILE = "13800000001";
    /**
     * Started in a field initializer: JUnit makes a new instance for each test method, so every
     * test gets a fresh backend with its own state.
     */
    private final Backend backend = Backend.start();
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    @After
    public void stop() {
        backend.stop();
    }

    private String call(Request.Builder request) throws IOException {
        // Try-with-resources closes the response after its body is read as a string.
        try (okhttp3.Response response = client.newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    private LoginInfoData login(String code) throws IOException {
        FormBody form = new FormBody.Builder().add("mobile", MOBILE).add("code", code).build();
        return gson.fromJson(call(new Request.Builder().url(backend.url() + "api/user/mobile_login").post(form)), LoginInfoData.class);
    }

    private String userInfo(String token) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.url() + "api/user/userinfo/select?needVipProcess=1");
        // A null token sends no header at all, which is the case with no session.
        if (token != null) request.header("X-Ydy-Token", token);
        return call(request);
    }

    @Test
    public void smsLoginNeedsTheIssuedCode() throws IOException {
        call(new Request.Builder().url(backend.url() + "api/user/send_login_sms")
                .post(new FormBody.Builder().add("mobile", MOBILE).build()));
        // The issued code is read from the backend's state, not from the HTTP answer.
        String code = backend.state.smsCode(MOBILE);
        // The wrong code just has to differ from the issued one: if the issued code is 000000,
        // then 111111 is used instead.
        String wrong = code.equals("000000") ? "111111" : "000000";

        assertFalse(login(wrong).isSuccess());
        LoginInfoData right = login(code);
        assertTrue(right.isSuccess());
        assertEquals(MOBILE, right.getResult().getUser().getMobile());
        assertFalse("a code is used once", login(code).isSuccess());
    }

    @Test
    public void loginCallsNeedTheSessionToken() throws IOException {
        // A missing token and an unknown token must both be refused with status 501 and success
        // false.
        for (String token : new String[]{null, "not-a-session"}) {
            JsonObject refused = JsonParser.parseString(userInfo(token)).getAsJsonObject();
            assertEquals(501, refused.get("httpStatusCode").getAsInt());
            assertFalse(refused.get("success").getAsBoolean());
        }
        // Logs in directly through the backend state, without an SMS code, to get a valid session
        // token.
        String token = backend.state.login(backend.state.find("users", "mobile", MOBILE));
        UserInfoData info = gson.fromJson(userInfo(token), UserInfoData.class);
        assertTrue(info.isSuccess());
        assertEquals("V000001", info.getResult().getVipNo());
    }
}
