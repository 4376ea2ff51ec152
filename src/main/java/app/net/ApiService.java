/*
 * Declares the backend's HTTP endpoints for Retrofit: login, push token registration, auth checks,
 * notifications, vehicle sync, team contacts and notes, import logging, deletion reports and unit
 * detail. Each method only builds a Call, which the caller must enqueue or execute. POST endpoints
 * send form-encoded fields, and GET endpoints send query parameters. Most responses are parsed by
 * Gson into the shared status model or its subclasses. Deletion reports come back as a raw
 * ResponseBody instead.
 */
package app.net;

import id.draleza.supermatel.api.models.BaseApiResponseModel;
import id.draleza.supermatel.api.models.NotificationModel;
import id.draleza.supermatel.api.models.SyncApiResponseModel;
import id.draleza.supermatel.api.models.UnitDetailData;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend API. Every call but login carries the token2 issued at login and the device id it
 * was issued to.
 */
public interface ApiService {

    /**
     * The deviceId sent with the credentials is the one the later token2 calls must repeat.
     */
    @FormUrlEncoded
    @POST("login")
    Call<BaseApiResponseModel> login(@Field("username") String username, @Field("password") String password,
                                     @Field("deviceId") String deviceId, @Field("appKey") String appKey);

    /**
     * userId is an int here, while saveTeam sends it as a String.
     */
    @FormUrlEncoded
    @POST("fcm-token")
    Call<BaseApiResponseModel> registerFcmToken(@Field("userId") int userId, @Field("fcmToken") String fcmToken,
                                                @Field("token2") String token2, @Field("deviceId") String deviceId);

    /**
     * The outcome is read from the body's status code, not from the HTTP result.
     */
    @GET("check-auth")
    Call<BaseApiResponseModel> checkAuth(@Query("token2") String token2, @Query("deviceId") String deviceId);

    /**
     * Like checkAuth, but answers 403 unless the account is active and premium (import).
     */
    @GET("check-user")
    Call<BaseApiResponseModel> checkUser(@Query("token2") String token2, @Query("deviceId") String deviceId);

    /**
     * Takes the same parameters and returns the same model as getNotifications; only the path
     * differs.
     */
    @GET("notifications/popup")
    Call<NotificationModel> getPopupNotifications(@Query("token2") String token2, @Query("deviceId") String deviceId);

    @GET("notifications")
    Call<NotificationModel> getNotifications(@Query("token2") String token2, @Query("deviceId") String deviceId);

    /**
     * Code 200 when vehicles changed after lastSyncTime.
     */
    @GET("check-new-data")
    Call<BaseApiResponseModel> checkNewData(@Query("token2") String token2, @Query("deviceId") String deviceId,
                                            @Query("lastSyncTime") String lastSyncTime);

    /**
     * The vehicles changed after lastSyncTime; "" or null gives all of them. Code 202 asks for a
     * full update.
     */
    @GET("sync")
    Call<SyncApiResponseModel> sync(@Query("token2") String token2, @Query("deviceId") String deviceId,
                                    @Query("lastSyncTime") String lastSyncTime);

    /**
     * The contacts go as one form field holding JSON that the caller has already serialized.
     */
    @FormUrlEncoded
    @POST("team")
    Call<BaseApiResponseModel> saveTeam(@Field("token2") String token2, @Field("deviceId") String deviceId,
                                        @Field("userId") String userId, @Field("contacts") String contactsJson);

    /**
     * AppUtils.saveTeamNote enqueues this call and ignores the answer.
     */
    @FormUrlEncoded
    @POST("team/note")
    Call<BaseApiResponseModel> saveTeamNote(@Field("token2") String token2, @Field("deviceId") String deviceId,
                                            @Field("nopol") String nopol, @Field("note") String note,
                                            @Field("userId") int userId);

    /**
     * AppUtils.sendRecImport formats the date as yyyy-MM-dd HH:mm:ss in Locale.US and sends
     * success as 1 or 0.
     */
    @FormUrlEncoded
    @POST("import-log")
    Call<BaseApiResponseModel> recImport(@Field("token2") String token2, @Field("deviceId") String deviceId,
                                         @Field("date") String date, @Field("rows") int rows,
                                         @Field("success") int success, @Field("msg") String msg);

    /**
     * Returns the raw body instead of the status model, so the caller has to read the answer
     * itself.
     */
    @FormUrlEncoded
    @POST("deletion")
    Call<ResponseBody> reportDeletion(@Field("token2") String token2, @Field("deviceId") String deviceId,
                                      @Field("nopol") String nopol, @Field("status") int status,
                                      @Field("reason") String reason);

    /**
     * Posts to the same path with an extra explanation field. Java picks between the two by
     * argument count.
     */
    @FormUrlEncoded
    @POST("deletion")
    Call<ResponseBody> reportDeletion(@Field("token2") String token2, @Field("deviceId") String deviceId,
                                      @Field("nopol") String nopol, @Field("status") int status,
                                      @Field("reason") String reason, @Field("explanation") String explanation);

    /**
     * The unit with the deletions other users reported for it.
     */
    @GET("unit-detail")
    Call<UnitDetailData> getUnitDetail(@Query("token2") String token2, @Query("deviceId") String deviceId,
                                       @Query("nopol") String nopol);
}
