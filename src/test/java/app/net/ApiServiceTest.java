/*
 * Drives ApiService over HTTP against a BackendServer started fresh for each test. It covers
 * login, tokens bound to a device, sync and user checks that depend on the account's paid state,
 * and deletion reports as seen from another account. Tests change account state by editing
 * server.accounts directly between calls. The status checked is always the code inside the
 * response body, read through the code helper.
 */
package app.net;

import backend.BackendServer;
import id.draleza.supermatel.api.models.BaseApiResponseModel;
import id.draleza.supermatel.api.models.InfoPenghapusan;
import id.draleza.supermatel.api.models.SyncApiResponseModel;
import id.draleza.supermatel.models.Vehicle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The app's ApiService against the backend stand-in, with Retrofit built as AppUtils builds it.
 */
public class ApiServiceTest {

    private BackendServer server;
    private ApiService api;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        // Built with the Gson converter so that bodies map onto the response models. The base URL
        // comes from the running server.
        api = new Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
    }

    @After
    public void tearDown() {
        // Stopped after each test, so every test gets a server set up anew.
        server.stop();
    }

    private String login(String user, String deviceId) throws IOException {
        // Accounts here use the username followed by 123 as the password. The helper returns only
        // the issued token.
        return api.login(user, user + "123", deviceId, "supermatel-1.0").execute().body().getUser().getToken();
    }

    private int code(retrofit2.Call<? extends BaseApiResponseModel> call) throws IOException {
        // Codes such as 401 and 403 are read from the body's status, so the server sends them in a
        // successful HTTP response; Retrofit's body() is null for a failed one.
        return call.execute().body().getStatus().getCode();
    }

    @Test
    public void loginIssuesTokenForThatDeviceOnly() throws IOException {
        BaseApiResponseModel ok = api.login("andi", "andi123", "dev-1", "supermatel-1.0").execute().body();
        assertEquals(200, ok.getStatus().getCode());
        // A new account logs in fine but is not active yet.
        assertFalse(ok.getUser().isActive());
        assertEquals(401, code(api.login("andi", "salah", "dev-1", "supermatel-1.0")));
        // The right password with an older app version gives 205.
        assertEquals(205, code(api.login("andi", "andi123", "dev-1", "supermatel-0.9")));

        String token = ok.getUser().getToken();
        assertEquals(200, code(api.checkAuth(token, "dev-1")));
        // The token only authenticates on the device it was issued for.
        assertEquals(401, code(api.checkAuth(token, "dev-2")));
        assertEquals(401, code(api.checkAuth("bad-token", "dev-1")));
    }

    @Test
    public void syncAndImportNeedAPaidAccount() throws IOException {
        String token = login("andi", "dev-1");
        // Before activation, sync answers 403.
        assertEquals(403, code(api.sync(token, "dev-1", "")));

        BackendServer.Account account = server.accounts.get("andi");
        // Activated and given a far expiry directly in the server's account map.
        account.active = true;
        account.expiredDate = "2999-12-31";
        List<String> nopols = new ArrayList<>();
        for (Vehicle v : api.sync(token, "dev-1", "2024-02-01 00:00:00").execute().body().getData().getKendaraans())
            nopols.add(v.getNopol() + "/" + v.getCompany());
        // A sync since the given time returns only the two later vehicles, in this order.
        assertEquals(Arrays.asList("D4321XY/BCA FINANCE", "L777AB/ADIRA"), nopols);
        // A null time returns all three vehicles, and an earlier time gets status 202 instead of
        // data.
        assertEquals(3, api.sync(token, "dev-1", null).execute().body().getData().getKendaraans().size());
        assertEquals(202, code(api.sync(token, "dev-1", "2023-12-31 00:00:00")));
        assertEquals(204, code(api.checkNewData(token, "dev-1", "2024-03-01 10:00:00")));

        // checkUser still answers 403 until the account has a paket, and setting "P" makes it 200.
        assertEquals(403, code(api.checkUser(token, "dev-1")));
        account.paket = "P";
        assertEquals(200, code(api.checkUser(token, "dev-1")));
    }

    @Test
    public void unitDetailListsOtherUsersDeletions() throws IOException {
        String andi = login("andi", "dev-1");
        String budi = login("budi", "dev-2");
        // Only the response body is closed, which frees the connection. The result of the report
        // itself is not checked.
        api.reportDeletion(andi, "dev-1", "B1234CD", 0, "LAIN", "sudah lunas").execute().body().close();

        // The reporting account sees none of its own reports, while another account sees the
        // report with its category and text joined.
        assertEquals(0, api.getUnitDetail(andi, "dev-1", "B1234CD").execute().body().data.getPenghapusan().size());
        List<InfoPenghapusan> others = api.getUnitDetail(budi, "dev-2", "B1234CD").execute().body().data.getPenghapusan();
        assertEquals("LAIN: sudah lunas", others.get(0).alasan);
    }
}
