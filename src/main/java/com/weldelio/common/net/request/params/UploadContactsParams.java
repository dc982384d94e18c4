/*
 * Wraps a list of Contact entries in an inner Parameter and passes
 * "contactsCommand.uploadContacts" to setDestination.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.model.Contact;
import com.weldelio.common.net.request.params.base.CommonParams;

import java.util.ArrayList;

public class UploadContactsParams extends CommonParams{
	
	private Parameter parameter=new Parameter();
	
	public UploadContactsParams(ArrayList<Contact> contacts) {
		parameter.setContacts(contacts);
		setDestination("contactsCommand.uploadContacts");
	}
	
	public class Parameter  {
		
		/**通讯录*/	
		private ArrayList<Contact> contacts;
		
		public void setContacts(ArrayList<Contact> contacts) {
			// Stores the caller's list reference, not a copy, so any later change to that list is
			// visible through this field.
			this.contacts = contacts;
		} 
		
	}
	
	

}
