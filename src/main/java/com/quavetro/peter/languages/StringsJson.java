/*
 * Holds the parsed contents of a strings file: _language maps string keys to text and
 * _languageName holds a display name, filled by libGDX Json from fields of the same names.
 */
package com.quavetro.peter.languages;

import java.util.HashMap;

public class StringsJson
{
	private HashMap<String, String> _language = null;
	private String _languageName = null;
	
	// Getters
	public HashMap<String, String> get_language()
	{
		return _language;
	}
	
	public String get_languageName()
	{
		return _languageName;
	}
	
	// Setters
	public void set_language(HashMap<String, String> map)
	{
		_language = map;
	}
	
	public void set_languageName(String languageName)
	{
		_languageName = languageName;
	}

}
