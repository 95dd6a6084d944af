package com.miteria.common.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Fragment transactions on an activity's fragment manager.
 */
object FragmentUtils {
    /**
     * Adds the fragment hidden into the container, tagged with its index; show makes it visible.
     */
    fun add(activity: FragmentActivity, containerId: Int, index: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .add(containerId, fragment, index.toString())
            .hide(fragment)
            .commit()
    }

    /**
     * Shows the fragment and hides every other fragment of the activity.
     */
    fun show(activity: FragmentActivity, fragment: Fragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        for (other in activity.supportFragmentManager.fragments) {
            if (other !== fragment) {
                transaction.hide(other)
            }
        }
        transaction.show(fragment).commit()
    }

    /**
     * Adds the fragment to the container if it is not there yet, and shows it.
     */
    fun showFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            transaction.add(containerId, fragment)
        }
        transaction.show(fragment).commit()
    }

    fun replaceFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }
}
