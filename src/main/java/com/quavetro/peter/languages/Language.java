package com.quavetro.peter.languages;

/**
 * A language the game can show: its display name and the code that names its strings, dialogs and
 * cutscene folders.
 * @see Languages
 *
 */
public class Language
{
	private final String name;
	private final String abbreviation;
	
	public Language(String name, String abbreviation)
	{
		this.name = name;
		this.abbreviation = abbreviation;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getAbbreviation()
	{
		return abbreviation;
	}
	
	/**
	 * Same as the abbreviation; it is what the settings store and LanguageManager.loadStrings read.
	 */
	public String getCode()
	{
		return abbreviation;
	}
	
	/**
	 * Same as the abbreviation, the folder under cinematics/.
	 */
	public String getFolderName()
	{
		return abbreviation;
	}
}
