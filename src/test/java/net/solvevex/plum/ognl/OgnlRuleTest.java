/*
 * Checks that an OgnlRule pattern with a "*" segment matches a path of the same segment count and
 * rejects shorter and longer paths.
 */
package net.solvevex.plum.ognl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OgnlRuleTest {

    @Test
    public void aRuleMatchesOnlyPathsOfItsOwnLength() {
        OgnlRule rule = new OgnlRule("repository/user/*/photo");

        // The "*" segment matches "7" here.
        assertTrue(rule.isMatch(new String[] {"repository", "user", "7", "photo"}));
        assertFalse(rule.isMatch(new String[] {"repository", "user"}));
        assertFalse(rule.isMatch(new String[] {"repository", "user", "7", "photo", "data"}));
    }
}
