/*
 * Registers this install's FCM token with a push server one time. doInBackground skips all work
 * when a device_token is already stored. Otherwise it gathers the token, app name, package name,
 * version and a sender value, then POSTs them through HttpJsonParser. onPostExecute stores the
 * token only when the reply has success == 1, so a failed or skipped attempt is retried on the
 * next run.
 */
package com.ralnovio.river_crossing_puzzle.firebaseMessaging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ralnovio.river_crossing_puzzle.AppPrefs;
import com.ralnovio.river_crossing_puzzle.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRegistrationTask extends AsyncTask<String, String, JSONObject> {
    /**
     * Default endpoint, used when the push.register.url property is unset.
     */
    private static String registerUrl = "https://push-service.example/apps/ci-dashboard/pushsystem/registertokens";
    private final Context context;
    HttpJsonParser jsonParser = new HttpJsonParser();
    private String token;
    private String appName;
    private String packageName;
    private String versionName;
    private PackageInfo packageInfo;
    private JSONObject response = null;
    AppPrefs preferences;

    public TokenRegistrationTask(RegistrationListener registrationListener, Context context) {
        this.context = context;
        this.preferences = new AppPrefs(context);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference().child("Tokens");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        // An empty stored token means registration has not yet succeeded.
        String deviceToken = preferences.getString("device_token");
        System.out.println("Token value : " + deviceToken);
        if (deviceToken.equals("")) {
            token = FirebaseInstanceId.getInstance().getToken();
            appName = context.getString(R.string.app_name);
            packageName = context.getPackageName();
            versionName="";
            packageInfo=null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                // versionName stays "" if the package lookup fails.
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String senderId = b.c.c.c.i().c().c();
            HashMap<String, String> params = new HashMap<>();
            params.put("device_token", token);
            params.put("app_name", appName);
            params.put("package_name", packageName);
            params.put("app_version", versionName);
            params.put("gcm_sender_id", senderId);
            System.out.println("device token : " + token);
            // A null token sends nothing and returns null, so nothing is stored and a later run
            // tries again.
            if (token != null) {
                System.out.println("Executing do in background");
                // The server's address is a setting, the system property push.register.url, whose
                // default is registerUrl.
                response = jsonParser.makeHttpRequest(System.getProperty("push.register.url", registerUrl), "POST", params);
                System.out.println("Json : " + response);
            }
            return response;
        }
        return null;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {

        System.out.println("Returned Token onPostExecute.........." + jsonObject);
        if (jsonObject != null) {
            try {
                int success = jsonObject.getInt("success");
                System.out.println("Hello................." + success);
                if (success == 1) {
                    preferences.putString("device_token", token);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                System.out.println("Hello exception................." + e.getMessage());
            }

        }
    }

    /**
     * Declares no methods.
     */
    public interface RegistrationListener {

    }

}
