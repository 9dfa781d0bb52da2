// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which Maven Central does not serve:
// the entry point; it keeps the running missions so that they can all be cancelled.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import java.util.ArrayList;
import java.util.List;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    public void cancelAllMission() {
        for (DownloadBuilder mission : new ArrayList<>(missions)) mission.cancel();
        missions.clear();
    }

    public void addMission(DownloadBuilder mission) {
        missions.add(mission);
    }

    public void removeMission(DownloadBuilder mission) {
        missions.remove(mission);
    }
}
