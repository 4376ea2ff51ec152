/*
 * API response for a sync that wraps its payload in a single data object holding the vehicle list.
 */
package id.draleza.supermatel.api.models;

import id.draleza.supermatel.models.Vehicle;

import java.util.List;

public class SyncApiResponseModel extends BaseApiResponseModel {

    /**
     * Null until set, so callers must check it before reading kendaraans.
     */
    public SyncApiResponseData data;

    public SyncApiResponseData getData() {
        return data;
    }

    public void setData(SyncApiResponseData data) {
        this.data = data;
    }

    public static class SyncApiResponseData {

        /**
         * Has no default value: it stays null when the response carries no list.
         */
        public List<Vehicle> kendaraans;

        public List<Vehicle> getKendaraans() {
            return kendaraans;
        }

        public void setKendaraans(List<Vehicle> kendaraans) {
            this.kendaraans = kendaraans;
        }

    }
}
