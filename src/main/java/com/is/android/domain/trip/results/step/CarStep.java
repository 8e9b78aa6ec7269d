package com.is.android.domain.trip.results.step;


/**
 * A car ride; infosTraffic tells how much the traffic adds or saves ("+ 5 min").
 */
public class CarStep extends ExtendedInfoStep {

    private String infosTraffic;

    public CarStep() {
    }

    public String getInfosTraffic() {
        return infosTraffic;
    }

    public void setinfosTraffic(String infosTraffic) {
        this.infosTraffic = infosTraffic;
    }
}
