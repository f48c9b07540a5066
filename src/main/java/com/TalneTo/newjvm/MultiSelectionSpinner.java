/*
 * Keeps two parallel arrays, items and selection, whose indexes must match. Every change goes
 * through refresh, which replaces the single adapter entry with either the joined choices or the
 * prompt.
 */
package com.TalneTo.newjvm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

/**
 * A Spinner whose press opens a multiple-choice list. It shows the chosen items joined by
 * commas, or the text given to setSelected while nothing is chosen.
 */
public class MultiSelectionSpinner extends Spinner implements
		DialogInterface.OnMultiChoiceClickListener {
	String[] items = new String[0];
	boolean[] selection = new boolean[0];
	String prompt = "";
	ArrayAdapter<String> adapter;

	public MultiSelectionSpinner(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.spinnerStyle, Spinner.MODE_DROPDOWN);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
		super.setAdapter(adapter);
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		selection[which] = isChecked;
		refresh();
	}

	@Override
	public boolean performClick() {
		new AlertDialog.Builder(getContext())
				.setMultiChoiceItems(items, selection, this)
				.setPositiveButton(android.R.string.ok, null).show();
		return true;
	}

	public void setItems(String[] items) {
		this.items = items;
		// Resets every choice to unchecked, so setItems must come before setSelection, which only
		// marks entries among the current items.
		selection = new boolean[items.length];
		refresh();
	}

	public void setSelection(List<String> chosen) {
		for (int i = 0; i < items.length; i++) {
			selection[i] = chosen.contains(items[i]);
		}
		refresh();
	}

	public void setSelected(String text) {
		prompt = text;
		refresh();
	}

	public String getSelectedItemsAsString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (selection[i]) {
				// A comma goes before each chosen item except the first. With items A, B and C and
				// only A and C chosen, the result is "A,C". An item that itself contains a comma
				// cannot be told apart after joining.
				sb.append(sb.length() > 0 ? "," : "").append(items[i]);
			}
		}
		return sb.toString();
	}

	private void refresh() {
		String shown = getSelectedItemsAsString();
		adapter.clear();
		adapter.add(shown.isEmpty() ? prompt : shown);
	}
}
