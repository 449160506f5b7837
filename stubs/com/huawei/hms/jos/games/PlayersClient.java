// Stand-in for Huawei game service's PlayersClient: the player is this device's local one.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;

public class PlayersClient {
    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        // Succeeds at once with empty info; the HMS call asks Huawei's server and can fail.
        return new Task<PlayerExtraInfo>(new PlayerExtraInfo());
    }
}
