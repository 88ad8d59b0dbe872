/*
 * Checks UserDao's saved accounts with Robolectric. It stores one guest entry and one real
 * account, then reads the list through a second DAO. Only the real account should come back, and
 * its password should be found by account name.
 */
package com.app.sjwyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.app.sjwyx.database.UserDao;
import com.app.sjwyx.model.UserInfo;

/** The saved-account store that the login screen's account picker reads. */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {

	/**
	 * Builds a user whose mid is derived from the account name; type 0 is the guest row in the
	 * test below.
	 */
	private static UserInfo user(int type, String account, String password) {
		UserInfo info = new UserInfo();
		info.setType(type);
		info.setAccount(account);
		info.setPassword(password);
		info.setMid(account + "-mid");
		return info;
	}

	@Test
	public void savedAccountsAreTheRealAccountsOnlyWithTheirPasswords() {
		UserDao dao = new UserDao(RuntimeEnvironment.getApplication());
		dao.insertUser(user(0, "guest", ""));
		dao.insertUser(user(1, "player01", "secret1"));
		// A separate DAO instance reads the list back, so the result comes from the database
		// rather than from the first instance.
		List<?> saved = new UserDao(RuntimeEnvironment.getApplication()).getSavedAccounts();
		// The type 0 guest inserted above is left out of the saved accounts.
		assertEquals(1, saved.size());
		assertEquals("player01", ((UserInfo) saved.get(0)).getAccount());
		assertEquals("secret1", dao.getPasswordByAccount("player01"));
		// An account that was never stored gives null rather than an empty password.
		assertNull(dao.getPasswordByAccount("nobody"));
	}
}
