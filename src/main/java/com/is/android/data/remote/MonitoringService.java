package com.is.android.data.remote;

import com.is.android.domain.monitoring.AddMonitoringResponse;
import com.is.android.domain.monitoring.AddSubscriberRequest;
import com.is.android.domain.monitoring.AddSubscriberResponse;
import com.is.android.domain.monitoring.AllMonitoringsResponse;
import com.is.android.domain.monitoring.BaseMonitoringResponse;
import com.is.android.domain.monitoring.UpdateSubscriberResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface for all the services available from the monitoring system
 */
public interface MonitoringService {

    /**
     * Add a new monitoring
     *
     * @param networkId          the id of the associated network
     * @param subscriberExtCode  the id of the subscriber
     * @param tcoExtCode         the tco external code
     * @param monitoringDays     the monitoring days
     * @param dailyStartTime     the day start time of the monitoring
     * @param dailyEndTime       the day end time of the monitoring
     * @param isAMonitoringStops true if it a monitoring stop else false
     * @return the monitoring object
     */
    @GET("networks/{networkId}/monitoring/addMonitoring")
    Call<AddMonitoringResponse> addMonitoring(@Path("networkId") int networkId,
                                              @Query("subscriberExtCode") String subscriberExtCode,
                                              @Query("tcoExtCode") String tcoExtCode,
                                              @Query("monitoringDays") String monitoringDays,
                                              @Query("dailyStartTime") String dailyStartTime,
                                              @Query("dailyEndTime") String dailyEndTime,
                                              @Query("check") boolean isAMonitoringStops);

    /**
     * Delete a monitoring
     *
     * @param networkId           the id of the associated network
     * @param subscriberExtCode   the id of the subscriber
     * @param listMonitoringsCode the monitoring code
     * @return data if successful
     */
    @GET("networks/{networkId}/monitoring/deleteMonitoring")
    Call<BaseMonitoringResponse> deleteMonitoring(@Path("networkId") int networkId,
                                                  @Query("subscriberExtCode") String subscriberExtCode,
                                                  @Query("monitoringIds") String listMonitoringsCode);

    /**
     * Update a monitoring
     *
     * @param networkId         the id of the associated network
     * @param subscriberExtCode the id of the subscriber
     * @param tcoExtCode        the tco external code
     * @param monitoringDays    the monitoring days
     * @param dailyStartTime    the day start time of the monitoring
     * @param dailyEndTime      the day end time of the monitoring
     * @param monitoringId      the monitoring id
     * @return the monitoring object
     */
    @GET("networks/{networkId}/monitoring/updateMonitoring")
    Call<BaseMonitoringResponse> updateMonitoring(@Path("networkId") int networkId,
                                                  @Query("subscriberExtCode") String subscriberExtCode,
                                                  @Query("tcoExtCode") String tcoExtCode,
                                                  @Query("monitoringDays") String monitoringDays,
                                                  @Query("dailyStartTime") String dailyStartTime,
                                                  @Query("dailyEndTime") String dailyEndTime,
                                                  @Query("monitoringId") String monitoringId);

    /**
     * Manage a monitoring
     *
     * @param networkId         the id of the associated network
     * @param subscriberExtCode the id of the subscriber
     * @param monitoringIds     the monitoring id
     * @param activation        the activation flag of the monitoring
     * @return data if successful
     */
    @GET("networks/{networkId}/monitoring/manageMonitoring")
    Call<BaseMonitoringResponse> manageMonitoring(@Path("networkId") int networkId,
                                                  @Query("subscriberExtCode") String subscriberExtCode,
                                                  @Query("monitoringIds") String monitoringIds,
                                                  @Query("activation") int activation);

    /**
     * Get the list of monitoring
     *
     * @param networkId         the id of the associated network
     * @param subscriberExtCode the id of the subscriber
     * @return the list of monitoring
     */
    @GET("networks/{networkId}/monitoring/allMonitorings")
    Call<AllMonitoringsResponse> allMonitorings(@Path("networkId") int networkId,
                                                @Query("subscriberExtCode") String subscriberExtCode);

    /**
     * Add a new subscriber
     *
     * @param networkId      the id of the associated network
     * @param addSubscribeRq the request object add subscribe
     * @return the subscriber
     */
    @POST("networks/{networkId}/monitoring/addSubscriber")
    Call<AddSubscriberResponse> addSubscriber(@Path("networkId") int networkId,
                                              @Body AddSubscriberRequest addSubscribeRq);

    /**
     * Update an existing subscriber
     *
     * @param networkId         the id of the associated network
     * @param subscriberExtCode the id of the subscriber
     * @param devToken          the token dev
     * @return the subscriber
     */
    @GET("networks/{networkId}/monitoring/updateSubscriber?deviceType=Android")
    Call<UpdateSubscriberResponse> updateSubscriber(@Path("networkId") int networkId,
                                                    @Query("subscriberExtCode") String subscriberExtCode,
                                                    @Query("deviceToken") String devToken);

}
