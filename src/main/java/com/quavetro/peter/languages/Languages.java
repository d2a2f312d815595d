package com.quavetro.peter.languages;

/**
 * Enumerates available languages and their abbreviations, mainly for display purposes.
 * @see LanguageManager
 *
 */
public class Languages
{
	/** Language instance for English. */
	public static final Language english = new Language("English", "en_UK");
	
	/** Language instance for Portuguese. */
	public static final Language portuguese = new Language("Português", "pt_BR");
	
	/** Language instance for Japanese. */
	public static final Language japanese = new Language("日本語", "ja");
}
