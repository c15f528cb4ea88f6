/*
 * Converts sort specifications into Hibernate orders, keeping their sequence so that the first
 * sort becomes the primary ordering.
 */
package net.solvevex.plum.hibernate;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.domain.repository.sort.Direction;
import net.solvevex.plum.domain.repository.sort.Sort;

import org.hibernate.criterion.Order;

public class OrderBuilder {

	public static List<Order> build(List<Sort> list) {
		List<Order> orders = new ArrayList<Order>();

		// A null list yields an empty list rather than null.
		if (list != null) {
			for (Sort fs : list) {
				Order order;

				if (fs.getDirection() == Direction.ASCENDING) {
					order = Order.asc(fs.getFieldName());
				} else {
					order = Order.desc(fs.getFieldName());
				}

				orders.add(order);

			}
		}

		return orders;
	}
}
