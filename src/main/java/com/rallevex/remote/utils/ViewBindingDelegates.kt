/*
 * Property delegates that make a view binding for an activity, a dialog fragment or a fragment,
 * each by wrapping an inflate or bind function in a property class. The fragment delegate ties the
 * binding to the fragment's view lifecycle through LifecycleViewBindingProperty. The reified
 * overloads find the binding class's static inflate(LayoutInflater) or bind(View) by reflection.
 */
package com.rallevex.remote.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** Inflates the activity's binding; the activity sets binding.root as its content. */
fun <A : ComponentActivity, V : ViewBinding> A.viewBinding(viewInflater: (LayoutInflater) -> V): ReadOnlyProperty<A, V> =
    ActivityViewBindingProperty { viewInflater(it.layoutInflater) }

/**
 * invoke(null, ...) calls V's static inflate. If V has no such method, getMethod throws
 * NoSuchMethodException when the lambda runs.
 */
inline fun <reified V : ViewBinding> ComponentActivity.viewBinding(): ReadOnlyProperty<ComponentActivity, V> =
    viewBinding { inflater -> V::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as V }

fun getLayoutInflater(activity: ComponentActivity): LayoutInflater = activity.layoutInflater

/** Binds the view that [viewProvider] gives, by default the activity's content. */
fun <V : ViewBinding> ComponentActivity.viewBinding(
    viewBinder: (View) -> V,
    viewProvider: (ComponentActivity) -> View = ActivityRootViewProvider
): ReadOnlyProperty<ComponentActivity, V> =
    ActivityViewBindingProperty(ActivityViewBinder(viewBinder, viewProvider))

fun <F : DialogFragment, V : ViewBinding> F.viewBinding(viewBinder: (View) -> V): ReadOnlyProperty<F, V> =
    DialogFragmentViewBindingProperty(DialogFragmentViewBinder(viewBinder, FragmentViewProvider))

/** Binds the fragment's view, for the lifetime of that view. */
fun <F : Fragment, V : ViewBinding> F.viewBindingFragment(
    viewBinder: (View) -> V,
    viewProvider: (Fragment) -> View = FragmentViewProvider
): ReadOnlyProperty<F, V> = FragmentViewBindingProperty<F, V>(FragmentViewBinder(viewBinder, viewProvider))

inline fun <reified V : ViewBinding> Fragment.viewBindingFragment(): ReadOnlyProperty<Fragment, V> =
    viewBindingFragment({ view -> V::class.java.getMethod("bind", View::class.java).invoke(null, view) as V })

class FragmentViewBindingProperty<F : Fragment, V : ViewBinding>(
    viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {
    // Uses the view's owner, not the fragment's. A first read before the view exists throws, since
    // viewLifecycleOwner is unavailable then.
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}

/** The single child of the activity's content view. */
fun findRootView(activity: Activity): View {
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
    // Throws IllegalStateException with this message unless there is exactly one child, for
    // example with zero children before setContentView.
    check(contentView.childCount == 1) { "The activity's content view must have exactly one child" }
    return contentView.getChildAt(0)
}
