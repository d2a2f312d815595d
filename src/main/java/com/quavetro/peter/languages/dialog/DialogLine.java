/*
 * One dialog line: its speaker and raw text, later wrapped into rows.
 */
package com.quavetro.peter.languages.dialog;

public class DialogLine
{
	public Speaker speaker;
	public String text;
}
