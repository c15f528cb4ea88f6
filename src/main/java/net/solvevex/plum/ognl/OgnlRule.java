/*
 * Pairs a slash-separated name pattern with one allowed type per path segment; the types are
 * indexed by the same depth as the segments.
 */
package net.solvevex.plum.ognl;

public class OgnlRule {
	private String pattern;
	private Class[] types;
	public OgnlRule() {
		
	}
	
	public OgnlRule(String pattern, Class... types) {
		super();
		this.pattern = pattern;
		this.types = types;
	}
	

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public Class[] getTypes() {
		return types;
	}

	public void setTypes(Class[] types) {
		this.types = types;
	}
	
    public boolean isMatch(String[] names){
    	String[] pNames = this.pattern.split("/");
    	if (names.length != pNames.length) {
    		return false;
    	}
    	for (int i = 0; i < names.length; i++) {
			String pName = pNames[i];
			if (!isMatch(names[i], pName)) {
				return false;
			}
		}
    	return true;
    }
    
    // converts the glob-like pattern ('*' any sequence, '?' one word character) to a regex
    private boolean isMatch(String name, String pattern){
    	boolean match = false;
    	try {
   		 String reg = pattern.replaceAll("\\*", ".*").replaceAll("\\?", "\\\\w");
   		 // matches needs the whole name to fit; a segment that is not a valid regex makes it
   		 // throw, which the catch turns into false.
   		 match = name.matches(reg);
		} catch (Exception e) {
			match = false;
		}
    	return match;
    	
    }
    
	
	
	
	

}
