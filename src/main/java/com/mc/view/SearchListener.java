/*
 * Receives the four trimmed search values that SearchDialog collects.
 */
package com.mc.view;

public interface SearchListener {
	public void onSearch(String group, String family_num, String name, String personid);
}
