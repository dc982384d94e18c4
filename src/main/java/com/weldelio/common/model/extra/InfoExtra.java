/*
 * Wraps any number of strings, passed as varargs, in one holder; the array given is stored as it
 * is, not copied, and setInfo replaces it the same way.
 */
package com.weldelio.common.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;

public class InfoExtra extends BaseExtra {
	
	private String[] strInfo;

	public InfoExtra(String... StrInfo) {
		strInfo=StrInfo;
	}
	
	public String[] getInfo()
	{
		return strInfo;
	}
	
	public void setInfo(String... StrInfo) 
	{
		strInfo=StrInfo;
	}
	
}
