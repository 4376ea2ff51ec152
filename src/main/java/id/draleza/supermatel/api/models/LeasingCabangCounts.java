/*
 * API response that carries a list of per-branch counts, one entry for each leasing and cabang
 * pair with its jumlah.
 */
package id.draleza.supermatel.api.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeasingCabangCounts extends BaseApiResponseModel implements Serializable {

    /**
     * Starts as an empty list, so getData returns an empty list rather than null when nothing has
     * filled it.
     */
    public List<LeasingCabangCount> data = new ArrayList<>();

    public List<LeasingCabangCount> getData() {
        return data;
    }

    public void setData(List<LeasingCabangCount> data) {
        this.data = data;
    }

    /**
     * One count row. Both text fields are null and jumlah is 0 until they are set.
     */
    public static class LeasingCabangCount implements Serializable {
        public String cabang, leasing;
        public int jumlah;

        public String getCabang() {
            return cabang;
        }

        public void setCabang(String cabang) {
            this.cabang = cabang;
        }

        public int getJumlah() {
            return jumlah;
        }

        public void setJumlah(int jumlah) {
            this.jumlah = jumlah;
        }

        public String getLeasing() {
            return leasing;
        }

        public void setLeasing(String leasing) {
            this.leasing = leasing;
        }
    }

}
