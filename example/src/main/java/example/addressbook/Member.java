package example.addressbook;

/**
 * A row of the object browser in the "Views" menu; the browser's in-memory collection finds it by id.
 */
public class Member {

	private Long id;
	private String name;
	private Integer points;

	public Member() {
	}

	public Member(long id) {
		this.id = id;
		this.name = "Member " + id;
		this.points = (int) (id * 7 % 50);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getPoints() {
		return points;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}
}
