/*
 * Lets the app supply a network id and the base URL, user agent, tokens and subscriber id strings.
 */
package com.is.android.favorites;

public interface FavoritesConfigurationProvidingApp {

    int provideNetworkId();

    String provideFavoritesBaseUrl();

    String provideUserAgent();

    String provideAccessToken();

    String provideRefreshToken();

    String provideSubscriberId();
}
