// Stand-in for the VPN SDK's User: the account a login answers with.
package com.anchorfree.partner.api.response;

public class User {
}
