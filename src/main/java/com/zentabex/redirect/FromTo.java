/*
 * Holds one redirect rule, upper-casing the trigger so Event can compare it with the upper-cased
 * typed command.
 */
package com.zentabex.redirect;

public class FromTo
{
	public String from,to,completeMessage,permission;
	public int price;
	public FromTo(String from,String to,String completeMessage,String permission,int price)
	{
		this.from = from.toUpperCase();
		this.to = to;
		// Any casing of "null" becomes exactly "NULL", the marker Event tests for.
		if(!completeMessage.toUpperCase().equals("NULL"))
		{
			this.completeMessage = completeMessage;
		}
		else
		{
			this.completeMessage = "NULL";
		}
		if(!permission.toUpperCase().equals("NULL"))
		{
			this.permission = permission;
		}
		else
		{
			this.permission = "NULL";
		}
		this.price = price;
	}
}
