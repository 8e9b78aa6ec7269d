/*
 * Maps each transport network to a fixed integer id and answers which network the app is
 * configured for. Each predicate reads the current id through Parameters.getNetwork and compares
 * it with one constant or checks whether it is in one of the grouping lists. Nothing is cached
 * here, so every call reads the configured network again. The groups overlap, so several
 * predicates can be true at once.
 */
package com.is.android.domain.network;

import android.content.Context;

import com.is.android.ISApp;
import com.is.android.Parameters;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public class NetworkIds {
    /**
     * Sentinel compared by isNetworkUndefined; every network id below is positive, so it cannot
     * collide with one.
     */
    public static final int UNDEFINIED = -1;

    public static final int AIX = 1;
    public static final int RATP = 2;
    public static final int CHAMBERY = 3;
    public static final int RUBIS = 4;
    public static final int BREST = 5;
    public static final int ANNEMASSE = 6;
    public static final int ONDEA = 7;
    public static final int STIVO = 8;
    public static final int BOOGIPARIS = 9;
    public static final int MOBILISY = 10;
    public static final int CARSPASCAL = 11;
    public static final int SIBRA = 12;
    /**
     * Ids are neither in declaration order nor contiguous (TANEO is 15 and VALENCIENNES is 14; RTM
     * is 41 and sits between 36 and 38), so an id cannot be worked out from its position, and two
     * constants sharing a value would make their checks indistinguishable.
     */
    public static final int TANEO = 15;
    public static final int VALENCIENNES = 14;
    public static final int VIANAVIGO = 18;

    public static final int TWOALPES = 21;
    public static final int VIAMOMELUN = 22;
    public static final int CANNES = 23;
    public static final int ILEVIA = 24;
    public static final int SETRAM = 25;
    public static final int KICEO = 26;
    public static final int YVON = 27;
    public static final int SQY = 28;
    public static final int CARLACROIX = 29;
    public static final int DIVIA = 30;
    public static final int ARVAL = 31;
    public static final int BOOGIPAU = 32;
    public static final int RENNES = 33;
    public static final int DESTINEO = 34;
    public static final int GRASSE = 35;
    public static final int ALTO = 36;
    public static final int RTM = 41;
    public static final int HYDERABAD = 38;
    public static final int LORIENT = 39;
    public static final int LANDES = 40;
    public static final int MODALIS = 42;
    public static final int GIRO = 43;
    public static final int IRIGO = 44;
    public static final int GRANDEST = 45;
    public static final int VALENCE = 46;
    public static final int ENVIBUS = 47;
    public static final int ALGER = 48;
    public static final int ROUEN = 49;
    public static final int ALESY = 51;
    public static final int STIB = 54;
    public static final int METZ = 55;
    public static final int MARSEILLE = 61;

    public static final int BOOGINICE = 17;
    public static final int BOOGIBORDEAUX = 19;
    public static final int GINKO = 20;

    // RideSharing
    public static final List<Integer> RIDESHARINGS = Arrays.asList(BOOGIBORDEAUX, BOOGINICE, BOOGIPARIS, BOOGIPAU, ONDEA, SETRAM, YVON, RENNES, MOBILISY, DIVIA, ILEVIA, GINKO, ALESY, RUBIS);
    /**
     * These are fixed-size Arrays.asList lists, so add or remove throws
     * UnsupportedOperationException. BOOGI is a subset of RIDESHARINGS, MOBILISY and RUBIS are in
     * both RIDESHARINGS and TRANSPORT, and every MAPVIEWAPP entry is also in TRANSPORT.
     */
    public static final List<Integer> BOOGI = Arrays.asList(BOOGIBORDEAUX, BOOGINICE, BOOGIPARIS, BOOGIPAU);
    // Transport
    public static final List<Integer> TRANSPORT = Arrays.asList(AIX, RATP, ANNEMASSE, MOBILISY, STIVO, CARSPASCAL, SIBRA, VALENCIENNES, VIANAVIGO,
            TWOALPES, VIAMOMELUN, CANNES, KICEO, SQY, CARLACROIX, DESTINEO, GRASSE, ALTO, RTM, HYDERABAD, LORIENT, IRIGO, ALGER, GRANDEST, ENVIBUS, RUBIS, ROUEN, VALENCE, ARVAL, BREST, MODALIS, LANDES, STIB, METZ);
    //MAPVIEWAPP
    public static final List<Integer> MAPVIEWAPP = Arrays.asList(ALTO, CARSPASCAL, TWOALPES, VIAMOMELUN);


    /**
     * With source retention and no members, the compiler discards this annotation, so it cannot be
     * seen at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {
    }

    /**
     * This is the only check that takes the caller's Context instead of ISApp.getAppContext(). For
     * example, a configured id of 32 (BOOGIPAU) is found by contains and gives true.
     */
    public static boolean isBoogi(Context context) {
        return BOOGI.contains(Parameters.getNetwork(context));
    }

    public static boolean isBoogiParis() {
        return Parameters.getNetwork(ISApp.getAppContext()) == BOOGIPARIS;
    }

    /**
     * This is not exclusive with isTransport: MOBILISY (10) or RUBIS (4) makes both true, while an
     * id in neither list, such as CHAMBERY (3), makes both false.
     */
    public static boolean isRideSharing() {
        return RIDESHARINGS.contains(Parameters.getNetwork(ISApp.getAppContext()));
    }

    public static boolean isTransport() {
        return TRANSPORT.contains(Parameters.getNetwork(ISApp.getAppContext()));
    }

    /**
     * The network id is not consulted here; the result comes wholly from
     * Parameters.hasLoginFeature.
     */
    public static boolean hasLoginFeature() {
        return Parameters.hasLoginFeature(ISApp.getAppContext());
    }

    /**
     * Delegates to isStif, so it is true exactly when the id is VIANAVIGO (18).
     */
    public static boolean isRemoteStopAreas() {
        return isStif();
    }

    /**
     * Same comparison as isVianavigo, so the two always agree.
     */
    public static boolean isStif() {
        return Parameters.getNetwork(ISApp.getAppContext()) == VIANAVIGO;
    }

    public static boolean isRatp() {
        return Parameters.getNetwork(ISApp.getAppContext()) == RATP;
    }

    public static boolean isAlesy() {
        return Parameters.getNetwork(ISApp.getAppContext()) == ALESY;
    }

    public static boolean isStivo() {
        return Parameters.getNetwork(ISApp.getAppContext()) == STIVO;
    }

    /**
     * True only for the -1 sentinel; an id that matches no constant here, such as 13, still counts
     * as defined.
     */
    public static boolean isNetworkUndefined() {
        return Parameters.getNetwork(ISApp.getAppContext()) == UNDEFINIED;
    }

    public static boolean isSQY() {
        return Parameters.getNetwork(ISApp.getAppContext()) == SQY;
    }

    public static boolean isSibra() {
        return Parameters.getNetwork(ISApp.getAppContext()) == SIBRA;
    }

    public static boolean isVianavigo() {
        return Parameters.getNetwork(ISApp.getAppContext()) == VIANAVIGO;
    }

    public static boolean isCarLaCroix() {
        return Parameters.getNetwork(ISApp.getAppContext()) == CARLACROIX;
    }


    /**
     * Compares with RENNES (33), not with a constant of the same name.
     */
    public static boolean isStar() {
        return Parameters.getNetwork(ISApp.getAppContext()) == RENNES;
    }

    public static boolean isMapApps() {
        return MAPVIEWAPP.contains(Parameters.getNetwork(ISApp.getAppContext()));
    }

    /**
     * Compares with ANNEMASSE (6).
     */
    public static boolean isTac() {
        return Parameters.getNetwork(ISApp.getAppContext()) == ANNEMASSE;
    }

    public static boolean isDestineo() {
        return Parameters.getNetwork(ISApp.getAppContext()) == DESTINEO;
    }

    public static boolean isModalis() {
        return Parameters.getNetwork(ISApp.getAppContext()) == MODALIS;
    }

    public static boolean isGiro() {
        return Parameters.getNetwork(ISApp.getAppContext()) == GIRO;
    }
}
