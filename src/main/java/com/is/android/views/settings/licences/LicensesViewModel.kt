/*
 * Supplies the notice data for a licences settings screen as a fixed list of LicenseModel entries,
 * held in an androidx ViewModel. The license texts live in private string fields, and
 * getLicences() passes them into each entry. Most entries therefore point at the same three Apache
 * strings rather than carrying their own copies. Nothing changes after construction: every field
 * is an immutable val and there is no observable holder. getLicences() is the only public member,
 * so callers need no setup and no particular call order. Each call builds a new list with equal
 * contents.
 */
package com.`is`.android.views.settings.licences

import androidx.lifecycle.ViewModel

/**
 * Every member is a constant string or a pure builder, so any instance returns equal data. Whether
 * the ViewModel survives configuration changes or is recreated, nothing shown depends on it.
 * Adding mutable state here would make that retention start to matter.
 */
class LicensesViewModel : ViewModel() {

    // HEADS & FOOTS
    // Apache
    private val apacheLicenseHead = "Licensed under the Apache License, Version 2.0 (the \"License\"); you may not use this file except in compliance with the License. You may obtain a copy of the License at"
    private val apacheLicenseLink = "https://www.apache.org/licenses/LICENSE-2.0"
    /**
     * Every Apache entry refers to these same three fields. Editing one of them therefore changes
     * the text for all of those libraries at once. A library whose notice needs different wording
     * must get its own fields and pass them in its own entry instead of altering these shared
     * ones.
     */
    private val apacheLicenseFoot = "Unless required by applicable law or agreed to in writing, software distributed under the License is distributed on an \"AS IS\" BASIS, WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied. See the License for the specific language governing permissions and limitations under the License."

    // CONTENTS
    // MIT
    private val mitLicense = "You are hereby granted a non-exclusive, worldwide, royalty-free license to use, copy, modify, and distribute this software in source code or binary form for use in connection with the web services and APIs provided by Facebook.\n\nAs with any software that integrates with the Facebook platform, your use of this software is subject to the Facebook Developer Principles and Policies [https://developers.facebook.com/policy/]. This copyright notice shall be included in all copies or substantial portions of the software.\n\nTHE SOFTWARE IS PROVIDED \"AS IS\", WITHOUT WARRANTY OF ANY KIND, EXPRESS OR IMPLIED, INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT. IN NO EVENT SHALL THE AUTHORS OR COPYRIGHT HOLDERS BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER LIABILITY, WHETHER IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM, OUT OF OR IN CONNECTION WITH THE SOFTWARE OR THE USE OR OTHER DEALINGS IN THE SOFTWARE.\n"

    // Other licences
    private val eclipseLicense = "THE ACCOMPANYING PROGRAM IS PROVIDED UNDER THE TERMS OF THIS ECLIPSE PUBLIC LICENSE (\"AGREEMENT\"). ANY USE, REPRODUCTION OR DISTRIBUTION OF THE PROGRAM CONSTITUTES RECIPIENT'S ACCEPTANCE OF THIS AGREEMENT."

    fun getLicences() = listOf(
        LicenseModel("AdapterDelegates", "Copyright 2015 Hannes Dorfmann", "https://github.com/sockeqwe/AdapterDelegates", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("Firebase Android", "Copyright 2017 Google Inc", "https://github.com/firebase/firebase-android-sdk", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("Google Play services Plugins", "Copyright 2017 Google Inc", "https://github.com/google/play-services-plugins", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("Gson", "Copyright 2008 Google Inc", "https://github.com/google/gson", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("JUnit", "Eclipse Public License - v 1.0", "https://github.com/junit-team/junit4", eclipseLicense),
        LicenseModel("Koin", "Copyright 2017 Arnaud GIULIANI, Laurent BARESSE", "https://github.com/InsertKoinIO/koin", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("Kotlin", "Copyright 2010-2018 JetBrains s.r.o.", "https://github.com/JetBrains/kotlin", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("Mockk", "Copyright [2017] [github.com/mockk]", "https://github.com/mockk/mockk", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("Kotest", "Copyright [2016] [sksamuel]", "https://github.com/kotest/kotest", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("Material Components for Android", "Copyright 2017 Google Inc", "https://github.com/material-components/material-components-android", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("Mixpanel", "Copyright 2018 Mixpanel, Inc.", "https://github.com/mixpanel/mixpanel-android", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("OkHttp", "Copyright 2013 Square, Inc.", "https://github.com/square/okhttp", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("Glide", "Copyright 2014 Google, Inc.", "https://github.com/bumptech/glide", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("Retrofit", "Copyright 2013 Square, Inc.", "https://github.com/square/retrofit", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("Timber", "Copyright 2013 Jake Wharton", "https://github.com/JakeWharton/timber", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("QRGen", "Copyright 2018 kenglxn", "https://github.com/kenglxn/QRGen", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Core library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-core-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Annotation library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-annotation-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Multidex library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Palette library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Exifinterface library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-exifinterface-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Dynamic animation library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Media library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-media-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Arch library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-arch-core-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Fragment library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-fragment-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX AppCompat library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-appcompat-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Activity library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-activity-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX RecyclerView library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-recyclerview-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Preference library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX ConstraintLayout library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX SupportV4 library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Lifecycle extensions library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-lifecycle-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Lifecycle livedata library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-lifecycle-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Lifecycle viewmodel library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-lifecycle-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Room library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-room-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Test library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Savedstate library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-savedstate-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Transition library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-transition-release", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot),
        LicenseModel("AndroidX Espresso library", "Copyright 2005-2011 The Android Open Source Project", "https://android.googlesource.com/platform/frameworks/support/", apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot)
    )
}
