package com.`is`.android.views.passwordreset

import backend.AccountApi
import backend.BackendServer
import com.calberio.core.util.createJsonConverterFactory
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.google.gson.JsonParser
import com.`is`.android.data.authentication.model.ResetPasswordRequest
import com.`is`.android.data.remote.InstantUserService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.coroutines.ContinuationInterceptor

/** U2: the new password is set with the token of the reset link, through updatePasswordModule. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    private val http = OkHttpClient()

    private fun token(base: String, form: FormBody): Int = http.newCall(
        Request.Builder().url(base + "InstantUser/oauth/token")
            .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()
    ).execute().code

    private var modules = listOf<Module>()

    @After
    fun tearDown() {
        unloadKoinModules(modules)
    }

    @Test
    fun aShortPasswordOnlyWarnsAWrongTokenFailsAndTheLinksTokenSetsThePassword() = runBlocking {
        val base = BackendServer.start()
        val app = JsonParser().parse(http.newCall(
            Request.Builder().url(base + "InstantUser/oauth/token")
                .header("Authorization", Credentials.basic("android", "lagune-secret"))
                .post(FormBody.Builder().add("grant_type", "client_credentials").build()).build()
        ).execute().body!!.string()).asJsonObject["access_token"].asString
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $app").build()) }.build()
        // The e-mail with the reset link is asked for first (the login screen's "forgot password").
        client.newCall(Request.Builder().url(base + "InstantUser/v1/users/ana@lagune.test/password_reset")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val service = Retrofit.Builder().baseUrl(base + "InstantUser/v1/")
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client).build().create(InstantUserService::class.java)
        val main = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
        // The app (ISApp) has started Koin: the flow's module joins it, with the service at the stand-in.
        modules = listOf(module(override = true) {
            single { service }
            single { CoroutinesDispatcherProvider(main, main, main) }
        }, updatePasswordModule)
        loadKoinModules(modules)
        val koin = KoinContextHandler.get()
        val viewModel = koin.get<PasswordResetViewModel>()
        viewModel.email = "ana@lagune.test"
        viewModel.token = "not-the-link"

        viewModel.password = "abc"
        viewModel.onValidateClicked()
        assertTrue(viewModel.alertVisible.get())
        assertFalse(viewModel.loadingState.get())

        viewModel.password = "nouveau1"
        viewModel.onValidateClicked()
        withTimeout(10_000) { while (viewModel.passwordErrorEvent.value == null) delay(10) }
        assertFalse(viewModel.alertVisible.get())
        assertEquals(400, viewModel.passwordErrorEvent.value!!.peekContent().code)
        assertNull(viewModel.passwordSuccessEvent.value)

        viewModel.token = AccountApi.resetTokenOf("ana@lagune.test")
        viewModel.onValidateClicked()
        withTimeout(10_000) { while (viewModel.passwordSuccessEvent.value == null) delay(10) }
        assertFalse(viewModel.loadingState.get())
        val login = FormBody.Builder().add("grant_type", "password").add("username", "ana@lagune.test")
        assertEquals(200, token(base, login.add("password", "nouveau1").build()))
        // The link's token serves once; the password goes back for the other tests.
        val firstError = viewModel.passwordErrorEvent.value
        viewModel.onValidateClicked()
        withTimeout(10_000) { while (viewModel.passwordErrorEvent.value === firstError) delay(10) }
        assertEquals(400, viewModel.passwordErrorEvent.value!!.peekContent().code)
        client.newCall(Request.Builder().url(base + "InstantUser/v1/users/ana@lagune.test/password_reset")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        service.resetUserPassword("ana@lagune.test", ResetPasswordRequest("lagune", AccountApi.resetTokenOf("ana@lagune.test")))
        assertEquals(200, token(base, FormBody.Builder().add("grant_type", "password").add("username", "ana@lagune.test").add("password", "lagune").build()))
    }
}
