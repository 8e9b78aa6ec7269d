/*
 * Keeps the current car-sharing stations fetched from a remote service, together with the raw
 * response and its timestamp text. callCars sends an asynchronous Retrofit request and sorts the
 * reply into error, empty or ready. On ready it stores the response, copies the stations into the
 * shared POI manager, and only then notifies the per-call callback followed by the stored
 * listener. getCarById searches the stored list. The parcel carries the list, the raw response and
 * the last update, but not the listener.
 */
package com.is.android.domain.network.location.carsharingstation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.is.android.Contents;
import com.is.android.data.local.ManagerInterface;
import com.is.android.data.remote.response.CarSharingStationsResponse;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.poi.PoiManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarSharingStationManager implements Parcelable {

    /**
     * Created once in the constructor and refilled in place by setCars, so a reference obtained
     * from getCars stays current across refreshes.
     */
    private ArrayList<CarSharingStation> cars;
    private CarSharingStationsResponse rawCars;
    private String lastUpdate;
    /**
     * Long-lived observer, notified after the per-call callback on every outcome; it is not
     * parcelled, so a restored manager has none until setListener is called again.
     */
    private ManagerInterface listener;

    /**
     * Constructor
     */
    public CarSharingStationManager() {
        cars = new ArrayList<>();
    }

    /**
     * Set the listener
     *
     * @param listener listener notified of the cars service results
     */
    public void setListener(ManagerInterface listener) {
        this.listener = listener;
    }

    /**
     * Return if manager has cars
     *
     * @return true is has cars otherwise is not
     */
    public boolean hasCars() {
        return cars != null && !cars.isEmpty();
    }

    /**
     * Return all cars
     *
     * @return the list of cars
     */
    public ArrayList<CarSharingStation> getCars() {
        return cars;
    }

    /**
     * Set all cars
     *
     * @param cars list of cars
     */
    public void setCars(ArrayList<CarSharingStation> cars) {
        // The argument must not be null, because ArrayList.addAll throws on a null collection;
        // clearing first makes the new stations replace the old ones instead of being appended.
        this.cars.clear();
        this.cars.addAll(cars);
    }

    /**
     * Return raw response of cars service
     *
     * @return CarSharingResponse
     */
    public CarSharingStationsResponse getRawCars() {
        return rawCars;
    }

    /**
     * Set raw response of cars service
     */

    public void setRawCars(CarSharingStationsResponse rawCars) {
        this.rawCars = rawCars;
    }

    /**
     * Call cars service
     */
    public void callCars(Context context, final ManagerInterface callback) {
        // The request runs asynchronously: callCars returns at once, and the outcome arrives later
        // through this Callback.
        Contents.get().getInstantService().getCarSharingStations("").enqueue(new Callback<CarSharingStationsResponse>() {
            @Override
            public void onFailure(Call<CarSharingStationsResponse> call, Throwable t) {
                if (callback != null) {
                    // A network or conversion failure is wrapped in an Exception; the stored
                    // stations and raw response are left as they were.
                    callback.onDataError(new Exception(t));
                }
                if (listener != null) {
                    listener.onDataError(new Exception(t));
                }
            }

            @Override
            public void onResponse(Call<CarSharingStationsResponse> call, Response<CarSharingStationsResponse> response) {

                CarSharingStationsResponse body = response.body();
                // A non-success HTTP status or a missing body both count as errors and are
                // reported with the response's status message.
                if (response.isSuccessful() && body != null) {

                    // A missing or empty list counts as empty.
                    if (body.getCarsharingstations() == null || body.getCarsharingstations().size() == 0) {
                        if (callback != null) {
                            callback.onDataEmpty();
                        }
                        if (listener != null) {
                            listener.onDataEmpty();
                        }
                    } else {
                        // Stores the data before notifying, so onDataReady handlers that call
                        // getCars or getRawCars already see the new stations.
                        setRawCars(body);
                        onSuccessCars(body);
                        if (callback != null) {
                            callback.onDataReady();
                        }
                        if (listener != null) {
                            listener.onDataReady();
                        }
                    }

                } else {
                    if (callback != null) {
                        callback.onDataError(new Exception(response.message()));
                    }
                    if (listener != null) {
                        listener.onDataError(new Exception(response.message()));
                    }
                }
            }
        });
    }

    /**
     * Call cars service
     *
     * @param context the context
     */
    public void callCars(final Context context) {
        // Convenience overload with no per-call callback, so only the stored listener hears the
        // outcome.
        callCars(context, null);
    }

    /**
     * Call when success cars
     *
     * @param carsharingResponse the response of carsharing
     */
    public void onSuccessCars(CarSharingStationsResponse carsharingResponse) {
        // The cast requires the response list to be an ArrayList at run time; setCars then copies
        // its elements into the manager's own list.
        setCars((ArrayList<CarSharingStation>) carsharingResponse.getCarsharingstations());
        setLastUpdate(carsharingResponse.getTimestamp());

        //POI MANAGER
        if (getCars().size() == 0) { //Set forced services
            // Reached only when this method is called directly with an empty list, because
            // callCars sends empty responses to onDataEmpty and never gets here.
            Contents.get().getNetwork().setForceDisableviewPark(true);
        } else {
            //Remove previous result
            Contents.get().getPoiManager().clearSearchCar();
            //Add new cars
            final ArrayList<Place> places = new ArrayList<>();
            // Copied element by element because an ArrayList of CarSharingStation cannot be passed
            // where an ArrayList of Place is expected.
            for (CarSharingStation carsharingPlace : getCars()) {
                places.add(carsharingPlace);
            }
            Contents.get().getPoiManager().add(PoiManager.MODE_CAR_SHARING, places);
        }
    }

    /**
     * Set last update
     *
     * @param lastUpdate text of last update
     */
    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Return the car by id
     *
     * @param id id of the car
     * @return CarSharingStation object
     */
    public CarSharingStation getCarById(String id) {
        if (cars == null || id == null) {
            return null;
        }
        CarSharingStation currentPlace = null;
        // The loop condition stops at the first match, so with ids [a, b, b] and id b the station
        // at index 1 is returned; a null id or no match gives null.
        for (int i = 0; currentPlace == null && i < cars.size(); i++) {
            if (id.equals(cars.get(i).getId())) {
                currentPlace = cars.get(i);
            }
        }
        return currentPlace;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (cars, raw response, last update) must match the reads in the parcel
        // constructor.
        dest.writeTypedList(cars);
        dest.writeParcelable(rawCars, 0);
        dest.writeString(lastUpdate);
    }

    protected CarSharingStationManager(Parcel in) {
        cars = in.createTypedArrayList(CarSharingStation.CREATOR);
        rawCars = in.readParcelable(CarSharingStationsResponse.class.getClassLoader());
        lastUpdate = in.readString();
    }

    public static final Creator<CarSharingStationManager> CREATOR = new Creator<CarSharingStationManager>() {
        @Override
        public CarSharingStationManager createFromParcel(Parcel source) {
            return new CarSharingStationManager(source);
        }

        @Override
        public CarSharingStationManager[] newArray(int size) {
            return new CarSharingStationManager[size];
        }
    };
}
