/*
 * A launcher activity that inherits all of BaseLauncherActivity's behavior unchanged.
 */
package com.selvavo.pikapika.ui.launcher

class FakeLauncherActivity : BaseLauncherActivity()
