package com.TalneTo.newjvm;

public class Languages_Vo {

	String Title;

	public Languages_Vo(String title)

	{
		this.Title = title;

	}

	public Languages_Vo() {

	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}
}
