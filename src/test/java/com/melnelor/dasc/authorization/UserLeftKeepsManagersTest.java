/*
 * With realtime-strategy.delete-relations-when-user-dimission set to false, a published
 * UserLeftEvent is expected to leave the user's manager links in place. This is the opposite of
 * what AppManagerDmnTest expects under its unmodified configuration.
 */
package com.melnelor.dasc.authorization;

import static org.junit.Assert.assertEquals;

import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dasc.account.impl.jpa.UserEntity;
import com.melnelor.dasc.authorization.api.AppManagerDmn;
import com.melnelor.dcc.security.api.account.UserLeftEvent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.support.TransactionTemplate;

@RunWith(SpringRunner.class)
@SpringBootTest(properties = "realtime-strategy.delete-relations-when-user-dimission=false")
public class UserLeftKeepsManagersTest {

	@Autowired
	AppManagerDmn appManagerDmn;

	@Autowired
	UserDmn userDmn;

	@Autowired
	ApplicationEventPublisher publisher;

	@Autowired
	TransactionTemplate transactionTemplate;

	@Test
	public void linksStayWhenTheStrategySaysSo() {
		// The user is otherwise blank; only the guid assigned on save is used.
		UserEntity leaver = userDmn.save(new UserEntity());
		appManagerDmn.add("app", Collections.singletonList(leaver.getGuid()));
		// The event is published in a callback whose transaction commits before the links are
		// read, as in AppManagerDmnTest.
		transactionTemplate.execute(status -> {
			publisher.publishEvent(new UserLeftEvent(leaver));
			return null;
		});
		// The user is new, so the fixed app guid is its only link.
		assertEquals(Collections.singletonList("app"), appManagerDmn.getAppGuidByUserGuid(leaver.getGuid()));
	}
}
