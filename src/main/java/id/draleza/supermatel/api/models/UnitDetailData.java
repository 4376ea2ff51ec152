/*
 * API response whose data field holds the details of one vehicle.
 */
package id.draleza.supermatel.api.models;

import java.io.Serializable;

public class UnitDetailData extends BaseApiResponseModel implements Serializable {
    public VehicleModel data;
}
