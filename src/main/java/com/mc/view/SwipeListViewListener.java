package com.mc.view;

/**
 * Callback methods to implement on SwipeListView
 * */
public interface SwipeListViewListener {

	/**
	 * Called when open animation finishes
	 * 
	 * @param position
	 *            Position of opened item
	 * @param toRight
	 *            If should be opened toward the right
	 */
	void onOpened(int position, boolean toRight);

	/**
	 * Called when close animation finishes
	 * 
	 * @param position
	 *            Position of closed item
	 * @param fromRight
	 *            If open from right
	 */
	void onClosed(int position, boolean fromRight);

	/**
	 * Called when the user clicks on a front view
	 * 
	 * @param position
	 *            Position of clicked item
	 */
	void onClickFrontView(int position);

	/**
	 * Called when the user clicks on a back view
	 * 
	 * @param position
	 *            Position of clicked item
	 */
	void onClickBackView(int position);

	/**
	 * Called when dismiss animation finishes
	 * 
	 * @param reverseSortedPositions
	 */
	void onDismiss(int[] reverseSortedPositions);

	/**
	 * Called to decide the swipe mode
	 * 
	 * @return swipe mode to apply
	 */
	int onChangeSwipeMode(int swipeMode);

	/**
	 * Called when user is moving an item. It indicates that the user is moving
	 * an item
	 */
	void onListChanged();

	/**
	 * Called when the user is moving the list choice method
	 * 
	 * @param position
	 *            Position of the item
	 * @param x
	 *            Current position X
	 */
	void onMove(int position, float x);

	/**
	 * It is called when the list item is starting to open
	 * 
	 * @param position
	 *            Position of opened item
	 * @param right
	 *            If should be opened toward the right
	 */
	void onStartOpen(int position, int action, boolean right);

	/**
	 * It is called when the list item is starting to close
	 * 
	 * @param position
	 *            Position of closed item
	 * @param right
	 *            If open from right
	 */
	void onStartClose(int position, boolean right);

}
