/*
 * A network-contacts adapter manager for one group, passing its callback and group id straight to
 * the parent constructor.
 */
package com.garderix.m5f.Common.Contacts;

public class CGroupContactsAdapterManager extends CNetworkContactsAdapterManager
{
  // ---------- PUBLIC INTERFACE ---------- 

  public CGroupContactsAdapterManager( CContactsAdapterManager.IContactsAdapterManagerManager adapterManagerManager, long nGroupId )
  {
    super (adapterManagerManager,nGroupId);
  }
}
