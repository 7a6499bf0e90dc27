<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><body>
<p>Query: <c:out value="${queryText}"/></p>
<p>Entity class: <c:out value="${className}"/></p>
<p>Cardinality: <c:out value="${cardinality}"/></p>
<c:choose>
<c:when test="${cardinality == 'single'}"><p><c:out value="${result}"/></p></c:when>
<c:otherwise><c:forEach var="row" items="${result}"><p><c:out value="${row}"/></p></c:forEach></c:otherwise>
</c:choose>
</body></html>
