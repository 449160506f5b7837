// Stand-in for the ad-attribution library's OaidManager: each action is logged under the tag "OaidManager"
// with the game id it was set up with, in place of being sent to the attribution service.
package oaidutil;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class OaidManager {
    public enum Channel { HUAWEI }

    private static final OaidManager instance = new OaidManager();
    private String gameId;

    public static OaidManager getInstance() {
        return instance;
    }

    public void appinit(Application application, String gameId, Channel channel) {
        this.gameId = gameId;
    }

    public void sendAdAction(String action, Context context) {
        Log.i("OaidManager", gameId + " " + action);
    }
}
