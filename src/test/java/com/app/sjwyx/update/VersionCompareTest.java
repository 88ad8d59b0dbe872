/*
 * Drives compareVersions on one checker with forceUpdate set: "1.9" then "1.10" is an update
 * because 10 beats 9 as a number, while the reverse pair and an equal pair return false and toast
 * the no-update message.
 */
package com.app.sjwyx.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.app.sjwyx.AppTestCase;
import com.app.sjwyx.model.UserProfile;

/** The update check's rule when the version codes are equal: the names compare part by part, as numbers. */
public class VersionCompareTest extends AppTestCase {

	@Test
	public void aLaterNameIsAnUpdateAndAnEarlierOrTheSameOneIsNot() {
		UpdateChecker checker = new UpdateChecker(app);
		checker.forceUpdate = true;
		UserProfile info = new UserProfile();
		info.setDescription("说明");
		assertTrue(checker.compareVersions("1.9", "1.10", info));
		assertFalse(checker.compareVersions("1.10", "1.9", info));
		assertEquals("无需更新!", ShadowToast.getTextOfLatestToast());
		// Without this, the next toast check could pass on the earlier message.
		ShadowToast.reset();
		assertFalse(checker.compareVersions("1.2", "1.2", info));
		assertEquals("无需更新!", ShadowToast.getTextOfLatestToast());
	}
}
