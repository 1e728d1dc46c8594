/*
 * Wraps a list's adapter in one of three entry animations from the list view animations library:
 * swing in from the left, fade in, or swing in from the bottom. Each method follows the same
 * steps. It wraps the given adapter, tells the wrapper which list it animates, and installs the
 * wrapper as the list's adapter. The caller's adapter still provides the rows.
 */
package com.mc.view;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingLeftInAnimationAdapter;

public class AnimationListView {

	public static void setLeftAdapter(ListView listView, BaseAdapter adapter) {
		SwingLeftInAnimationAdapter animationAdapter = new SwingLeftInAnimationAdapter(
				adapter);
		// The wrapper is given the list before it is set as that list's adapter.
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
	}

	public static void setAlphaAdapter(ListView listView, BaseAdapter adapter) {
		AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(
				adapter);
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
	}

	public static void setBottomAdapter(ListView listView, BaseAdapter adapter) {
		SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(
				adapter);
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
	}

}
