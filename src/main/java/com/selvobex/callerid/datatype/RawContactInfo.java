/*
 * Pairs one raw contact id with its account name and type.
 */
package com.selvobex.callerid.datatype;

public class RawContactInfo {
    public long rawcontactid;
    public String accountname;
    public String accounttype;
}
