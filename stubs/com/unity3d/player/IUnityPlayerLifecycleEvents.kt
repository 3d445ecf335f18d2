// Stand-in for the Unity engine (not rebuilt here): the player's lifecycle callbacks.
package com.unity3d.player

interface IUnityPlayerLifecycleEvents {
    fun onUnityPlayerUnloaded()

    fun onUnityPlayerQuitted()
}
